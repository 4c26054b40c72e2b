/*
 * flexmark AST node built from three sequences that it reports as opening marker, text and closing
 * marker, and marked DoNotDecorate. The span passed to Node runs from container's start to close's
 * end. The setters replace only the stored fields.
 */
package app.selector;

import com.vladsch.flexmark.util.ast.Node;
import com.vladsch.flexmark.util.ast.DelimitedNode;
import com.vladsch.flexmark.util.ast.DoNotDecorate;

import com.vladsch.flexmark.util.sequence.BasedSequence;

public class TriplePart extends Node implements DelimitedNode,DoNotDecorate {

    public BasedSequence first;
    public BasedSequence second;
    public BasedSequence third;


      /**
       * container and close must be non-null for the super call; setText later does not change
       * that value.
       */
      public TriplePart(BasedSequence container, BasedSequence open, BasedSequence close) {
        // With container at offsets 2-3 and close at 8-9, the node covers offsets 2 to 9 of the
        // base sequence.
        super(container.baseSubSequence(container.getStartOffset(), close.getEndOffset()));

        this.first = container;
        this.second = open;
        this.third = close;



    }

    @Override
    public BasedSequence[] getSegments() {
        // The order matches the getters: first, second, third.
        return new BasedSequence[]{first, second, third};
    }


    @Override
    public void setText(BasedSequence value) {
        this.second = value;
    }

    @Override
    public BasedSequence getOpeningMarker() {
        return first;
    }

    @Override
    public void setOpeningMarker(BasedSequence value) {
        this.first = value;
    }

    @Override
    public BasedSequence getText() {
        return second;
    }

    @Override
    public BasedSequence getClosingMarker() {
        return third;
    }

    @Override
    public void setClosingMarker(BasedSequence value) {
        this.third = value;
    }
}
