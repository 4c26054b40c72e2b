/*
 * Flexmark node that holds an opening marker, a text part and a closing marker as three
 * BasedSequence fields. The constructor sets them, and the DelimitedNode accessors can replace
 * them. getSegments returns them in that order in a new array on every call, so changing that
 * array does not change the node.
 */
package app.layout;

import com.vladsch.flexmark.util.ast.DelimitedNode;
import com.vladsch.flexmark.util.ast.Node;

import com.vladsch.flexmark.util.sequence.BasedSequence;

public class TripleNode extends Node implements DelimitedNode {

    public BasedSequence start;
    public BasedSequence middle;
    public BasedSequence end;

    public TripleNode(BasedSequence start, BasedSequence middle, BasedSequence end) {
        this.start = start;
        this.middle = middle;
        this.end = end;
    }

    @Override
    public BasedSequence[] getSegments() {
        return new BasedSequence[]{start, middle, end};
    }

    /**
     * Changes only the middle sequence; both markers keep their values.
     */
    @Override
    public void setText(BasedSequence node) {
        middle = node;
    }

    public BasedSequence getText() {
        return middle;
    }

    @Override
    public BasedSequence getOpeningMarker() {
        return start;
    }

    @Override
    public void setOpeningMarker(BasedSequence node) {
        start = node;
    }

    @Override
    public BasedSequence getClosingMarker() {
        return end;
    }

    @Override
    public void setClosingMarker(BasedSequence node) {
        end = node;
    }
}
