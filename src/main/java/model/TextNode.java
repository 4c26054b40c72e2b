package model;

import com.vladsch.flexmark.util.ast.Node;
import com.vladsch.flexmark.util.sequence.BasedSequence;

/**
 * A TextNode is simply a node that only has a string as it's content.
 */
public class TextNode extends Node implements InlineContent, TextContent {
    /**
     * The node's own text, kept separate from the full source chars passed to LeafNode.
     */
    public final BasedSequence value;

    @Override
    public BasedSequence[] getSegments() {
        // A leaf has no sub-segments, so the shared empty array is returned.
        return Node.EMPTY_SEGMENTS;
    }

    public TextNode(BasedSequence chars, BasedSequence value) {
        super(chars);
        this.value = value;
    }

    @Override
    public String toStringAttributes() {
        return "text=" + getChars();
    }

    public BasedSequence getValue() {
        return value;
    }
}
