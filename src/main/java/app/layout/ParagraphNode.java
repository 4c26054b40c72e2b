package app.layout;

import j6.Container;
import j6.Element;
import j6.Node;
import j6.RawNode;
import j6.WrapperNode;
import k6.NodeNormalizer;

import r7.Value;

/**
 * Three-slot node whose slots start as Value.EMPTY rather than null, with paragraph settings
 * attached.
 */
public class ParagraphNode extends Node implements Container {


    public Value start = Value.EMPTY;
    public Value middle = Value.EMPTY;
    public Value end = Value.EMPTY;

    public ParagraphNode() {
    }

    @Override
    public Value[] getChildren() {
        return new Value[]{start, middle, end};
    }

    @Override
    public void setMiddle(Value node) {
        middle = node;
    }

    public enum Alignment {
        LEFT, CENTER, RIGHT;
    }

    /**
     * Null until setAlignment is called.
     */
    public Alignment alignment;

    /**
     * Defaults to 1.
     */
    public int spacing = 1;


    public Alignment getAlignment() {
        return alignment;
    }

    public int getSpacing() {
        return spacing;
    }

    public r7.Value getMiddle() {
        return middle;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean flagged;

    /**
     * Replaces the leading and trailing wrapper nodes with raw nodes holding their content, and normalizes this node
     * if any were replaced.
     */
    public void replaceWrappers() {
        // Tracks whether any replacement happened, so normalization runs only when the content
        // changed.
        boolean modified = false;

        // Walks only the leading run of WrapperNodes and stops at the first node of any other
        // type.
        for (Element node = getHead(); node != null && node instanceof WrapperNode; ) {
            // The successor is read before the node is replaced and unlinked, so the walk can
            // continue from it.
            Element next = node.getNext();
            node.replaceWith(new RawNode(node.getContent()));
            node.unlink();
            modified = true;
            node = next;
        }

        // Runs after the head pass, so it sees the tail as left by that pass; it walks backwards
        // over the trailing run only.
        for (Element node = getTail(); node != null && node instanceof WrapperNode; ) {
            Element prev = node.getPrevious();
            node.replaceWith(new RawNode(node.getContent()));
            node.unlink();
            modified = true;
            node = prev;
        }

        // Skipped when no wrapper was found, so an unchanged node is not normalized again.
        if (modified) {
            NodeNormalizer.normalize(this);
        }
    }

    /**
     * Unlinks the leading and trailing wrapper nodes.
     */
    public void removeWrappers() {
        // Same head and tail walk as replaceWrappers, but the wrappers and their content are
        // dropped and nothing is normalized.
        for (Element node = getHead(); node != null && node instanceof WrapperNode; ) {
            Element next = node.getNext();
            node.unlink();
            node = next;
        }

        for (Element node = getTail(); node != null && node instanceof WrapperNode; ) {
            Element prev = node.getPrevious();
            node.unlink();
            node = prev;
        }
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public void setEnd(Value node) {
        end = node;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setStart(Value node) {
        start = node;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }
}
