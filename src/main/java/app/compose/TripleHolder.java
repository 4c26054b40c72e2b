/*
 * Defines a flexmark AST node built from an opening marker, inner text and a closing marker. It
 * exposes them through DelimitedNode so delimiter processors and renderers can read or replace
 * each part. The node's own characters run from the start of the opening marker to the end of the
 * closing marker.
 */
package app.compose;

import com.vladsch.flexmark.util.ast.DelimitedNode;
import com.vladsch.flexmark.util.ast.Node;

import com.vladsch.flexmark.util.sequence.BasedSequence;

public class TripleHolder extends Node implements DelimitedNode {
    public BasedSequence first;
    public BasedSequence second;
    public BasedSequence third;

    public TripleHolder(BasedSequence first, BasedSequence second, BasedSequence third) {
        // Requires all three sequences to share one base, with third ending after first starts;
        // e.g. markers at offsets 4-6 and 11-13 give the node the text 4-13.
        super(first.baseSubSequence(first.getStartOffset(), third.getEndOffset()));
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public BasedSequence[] getSegments() {
        return new BasedSequence[]{first, second, third};
    }

    /**
     * Replaces only the middle segment; the node's overall characters set in the constructor are
     * not recomputed.
     */
    @Override
    public void setText(BasedSequence value) {
        second = value;
    }

    public BasedSequence getText() {
        return second;
    }

    @Override
    public BasedSequence getOpeningMarker() {
        return first;
    }

    @Override
    public void setOpeningMarker(BasedSequence value) {
        first = value;
    }

    @Override
    public BasedSequence getClosingMarker() {
        return third;
    }

    @Override
    public void setClosingMarker(BasedSequence value) {
        third = value;
    }
}
