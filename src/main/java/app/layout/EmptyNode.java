package app.layout;

import com.vladsch.flexmark.util.ast.Node;

/**
 * Leaf node that always reports no segments, via Node's shared empty array.
 */
public class EmptyNode extends Node {

    @Override
    public com.vladsch.flexmark.util.sequence.BasedSequence[] getSegments() {
        return EMPTY_SEGMENTS;
    }
}
