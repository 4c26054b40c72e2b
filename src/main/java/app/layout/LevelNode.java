/*
 * Flexmark node that passes its text to the Node constructor, carries a settable int level that
 * starts at 0, and reports no segments.
 */
package app.layout;

import com.vladsch.flexmark.util.ast.Node;

import com.vladsch.flexmark.util.sequence.BasedSequence;

public class LevelNode extends Node {

    public int level;

    public LevelNode(BasedSequence text) {
        super(text);
    }

    @Override
    public BasedSequence[] getSegments() {
        return EMPTY_SEGMENTS;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
