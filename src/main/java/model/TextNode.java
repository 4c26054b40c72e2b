package model;

import node.InlineContent;
import node.LeafNode;
import node.TextContent;
import sequence.TextSequence;

/**
 * A TextNode is simply a node that only has a string as it's content.
 */
public class TextNode extends LeafNode implements InlineContent, TextContent {
    /**
     * The node's own text, kept separate from the full source chars passed to LeafNode.
     */
    public final TextSequence value;

    @Override
    public TextSequence[] getSegments() {
        // A leaf has no sub-segments, so the shared empty array is returned.
        return LeafNode.EMPTY_SEGMENTS;
    }

    public TextNode(TextSequence chars, TextSequence value) {
        super(chars);
        this.value = value;
    }

    @Override
    public String describe() {
        return "text=" + getChars();
    }

    public TextSequence getValue() {
        return value;
    }
}
