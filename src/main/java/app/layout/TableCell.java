package app.layout;

import com.vladsch.flexmark.util.ast.DelimitedNode;
import com.vladsch.flexmark.util.ast.Node;
import com.vladsch.flexmark.ast.Text;
import com.vladsch.flexmark.ast.WhiteSpace;
import com.vladsch.flexmark.ast.util.TextNodeConverter;

import com.vladsch.flexmark.util.sequence.BasedSequence;

/**
 * Three-slot node whose slots start as BasedSequence.NULL rather than null, with table cell settings
 * attached.
 */
public class TableCell extends Node implements DelimitedNode {


    /**
     * The slots start as NULL rather than null, so getSegments and the marker getters never return
     * null unless a setter is given null.
     */
    public BasedSequence start = BasedSequence.NULL;
    public BasedSequence middle = BasedSequence.NULL;
    public BasedSequence end = BasedSequence.NULL;

    public TableCell() {
    }

    @Override
    public BasedSequence[] getSegments() {
        // The order is opening marker, text, closing marker. The array is new on each call, but
        // the sequences in it are shared.
        return new BasedSequence[]{start, middle, end};
    }

    @Override
    public void setText(BasedSequence node) {
        // The text lives in the middle slot, so setText and getText use the same field.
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
    public int span = 1;


    public Alignment getAlignment() {
        return alignment;
    }

    public int getSpan() {
        return span;
    }

    public com.vladsch.flexmark.util.sequence.BasedSequence getText() {
        return middle;
    }

    @Override
    public BasedSequence getOpeningMarker() {
        return start;
    }

    @Override
    public BasedSequence getClosingMarker() {
        return end;
    }

    public boolean isHeader() {
        return header;
    }

    /**
     * False by default, so a cell is not a header until setHeader(true) is called.
     */
    public boolean header;

    /**
     * Replaces the leading and trailing whitespace nodes with text nodes holding their content, and normalizes this
     * node if any were replaced.
     */
    public void mergeWhiteSpace() {
        // Tracks whether any replacement happened, so normalization runs only when the content
        // changed.
        boolean modified = false;

        // Walks only the leading run of WhiteSpace nodes and stops at the first node of any other
        // type.
        for (Node node = getFirstChild(); node != null && node instanceof WhiteSpace; ) {
            // The successor is read before the node is replaced and unlinked, so the walk can
            // continue from it.
            Node next = node.getNext();
            // Inserting before the old node puts the replacement exactly where the whitespace was.
            node.insertBefore(new Text(node.getChars()));
            node.unlink();
            modified = true;
            node = next;
        }

        // Runs after the head pass, so it sees the tail as left by that pass; it walks backwards
        // over the trailing run only.
        for (Node node = getLastChild(); node != null && node instanceof WhiteSpace; ) {
            Node prev = node.getPrevious();
            node.insertBefore(new Text(node.getChars()));
            node.unlink();
            modified = true;
            node = prev;
        }

        // Skipped when no whitespace node was found, so an unchanged node is not normalized again.
        if (modified) {
            // Joins the new Text nodes with neighbouring text so the cell holds no split text
            // runs.
            TextNodeConverter.mergeTextNodes(this);
        }
    }

    /**
     * Unlinks the leading and trailing whitespace nodes.
     */
    public void trimWhiteSpace() {
        // Same head and tail walk as mergeWhiteSpace, but the whitespace nodes and their content are
        // dropped and nothing is normalized.
        for (Node node = getFirstChild(); node != null && node instanceof WhiteSpace; ) {
            Node next = node.getNext();
            // Dropped without a replacement, so these characters are no longer among the children.
            node.unlink();
            node = next;
        }

        // If the head pass removed every child, getLastChild is null and this loop does not run.
        for (Node node = getLastChild(); node != null && node instanceof WhiteSpace; ) {
            Node prev = node.getPrevious();
            node.unlink();
            node = prev;
        }
    }

    /**
     * Passing null returns the cell to the unset state.
     */
    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public void setClosingMarker(BasedSequence node) {
        end = node;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setOpeningMarker(BasedSequence node) {
        start = node;
    }

    /**
     * No range check, so zero or negative spans are stored as given.
     */
    public void setSpan(int span) {
        this.span = span;
    }
}
