package app.layout;

import j6.Container;
import j6.Node;

import r7.Value;

/**
 * Node with exactly three child slots, reported in start, middle, end order.
 */
public class TripleNode extends Node implements Container {

    public Value start;
    public Value middle;
    public Value end;

    /**
     * Arguments are stored as given, so any slot may hold whatever the caller passed, including
     * null.
     */
    public TripleNode(Value start, Value middle, Value end) {
        this.start = start;
        this.middle = middle;
        this.end = end;
    }

    @Override
    public Value[] getChildren() {
        // Builds a new array on each call; writing into it does not change the slots.
        return new Value[]{start, middle, end};
    }

    @Override
    public void setMiddle(Value node) {
        middle = node;
    }

    public Value getMiddle() {
        return middle;
    }
}
