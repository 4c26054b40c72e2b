package app.compose;

import tree.SlotContainer;
import tree.TreeNode;

import values.Value;

public class TripleHolder extends TreeNode implements SlotContainer {
    public Value first;
    public Value second;
    public Value third;

    public TripleHolder(Value first, Value second, Value third) {
        // The span runs from the start of first to the end of third; a null first or third throws
        // here.
        super(first.span(first.getStart(), third.getEnd()));
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Value[] getSlots() {
        return new Value[]{first, second, third};
    }

    @Override
    public void setSecond(Value value) {
        second = value;
    }

    public Value getSecond() {
        return second;
    }
}
