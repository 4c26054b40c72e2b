package app.layout;

import j6.Element;
import j6.Node;

import r7.Value;

/**
 * Node whose text goes to the Node constructor rather than to its children, which are always
 * empty.
 */
public class LevelNode extends Node {

    /**
     * 0 until setLevel is called.
     */
    public int level;

    public LevelNode(Value text) {
        super(text);
    }

    @Override
    public Value[] getChildren() {
        return Element.EMPTY_CHILDREN;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
