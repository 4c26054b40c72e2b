/*
 * flexmark AST node made of an opening marker, text and closing marker, exposed in that order
 * through the DelimitedNode accessors and getSegments. It also holds a depth value set by the
 * constructor. The node's span runs from the opening marker's start to the closing marker's end.
 */
package app.html;

import com.vladsch.flexmark.util.ast.Node;
import com.vladsch.flexmark.util.ast.DelimitedNode;

import com.vladsch.flexmark.util.sequence.BasedSequence;

public class TripleNode extends Node implements DelimitedNode {
    public int depth;
    public BasedSequence first;
    public BasedSequence second;
    public BasedSequence third;


    /**
     * The super call uses openingMarker and closingMarker, so both must be non-null; text is only
     * stored.
     */
    public TripleNode(int depth,BasedSequence openingMarker,BasedSequence text,BasedSequence closingMarker) {
        // Taking a base subsequence from the opening start to the closing end also covers the text
        // between them. For example, markers at offsets 4-6 and 10-12 give a span of 4-12.
        super(openingMarker.baseSubSequence(openingMarker.getStartOffset(),closingMarker.getEndOffset()));

        this.depth = depth;
        this.first = openingMarker;
        this.second = text;
        this.third = closingMarker;

    }

    @Override
    public BasedSequence[] getSegments() {
        // The order matches the getters: opening marker, text, closing marker.
        return new BasedSequence[]{first,second,third};
    }

    /**
     * setText replaces only second; the value given to super at construction is not recomputed.
     */
    @Override
    public void setText(BasedSequence b) {
        this.second = b;
    }

    public int getDepth() {
        return depth;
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
