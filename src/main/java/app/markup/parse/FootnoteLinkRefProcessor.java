/*
 * Turns inline bracket text of the form [^label] into Footnote nodes during flexmark inline
 * parsing. Each instance reads the DefinitionList stored in the document under
 * ReferenceKeys.REPOSITORY and resolves the label against it. Every resolved use is registered
 * through addDefinition, which is what lets DefinitionList order and number definitions by first
 * use. The nested Factory creates one processor per document, with no exclamation prefix and a
 * bracket nesting level of 0.
 */
package app.markup.parse;

import com.vladsch.flexmark.util.ast.Document;
import com.vladsch.flexmark.util.ast.Node;
import com.vladsch.flexmark.util.data.DataHolder;
import com.vladsch.flexmark.parser.LinkRefProcessor;
import com.vladsch.flexmark.parser.LinkRefProcessorFactory;
import com.vladsch.flexmark.ext.footnotes.FootnoteBlock;
import com.vladsch.flexmark.ext.footnotes.Footnote;
import com.vladsch.flexmark.util.sequence.BasedSequence;

/**
 * Inline rule for references written as [^label], linked to their definitions
 * 匹配 [^label] 形式的引用并关联到其定义
 */
public class FootnoteLinkRefProcessor implements LinkRefProcessor {
    /**
     * Shared with the document: uses registered here are the ones DefinitionList later sorts.
     */
    public final DefinitionList registry;

    public FootnoteLinkRefProcessor(Document options) {
        // The repository under REPOSITORY must be a DefinitionList, or this assignment throws.
        registry = options.get(ReferenceKeys.REPOSITORY);
    }

    @Override
    public Node createNode(final BasedSequence chars) {
        // Drops the two-character "[^" prefix and the final "]", then trims: "[^ note ]" yields
        // the label "note".
        final BasedSequence text = chars.midSequence(2, -1).trim();
        // An empty label skips the lookup, so "[^]" becomes a Footnote with no definition.
        final FootnoteBlock definedItem = (text.length() > 0) ? (FootnoteBlock) registry.get(text.toString()) : null;
        // The node keeps the opening marker, the label and the closing bracket as separate pieces
        // of the original text.
        final Footnote node = new Footnote(chars.subSequence(0, 2), text, chars.endSequence(1));
        node.setFootnoteBlock(definedItem);

        // Only resolved uses are registered; an unknown label still produces a node, just with a
        // null block.
        if (definedItem != null) {
            registry.addDefinition(definedItem, node);
        }
        return node;
    }

    @Override
    public void updateNodeElements(Document state, Node token) {
    }

    @Override
    public BasedSequence adjustInlineText(Document state, Node match) {
        // Only the label text, without the surrounding "[^" and "]", is handed back as the node's
        // inline text.
        return ((Footnote) match).getText();
    }

    @Override
    public boolean allowDelimiters(BasedSequence chars, Document state, Node token) {
        return true;
    }

    @Override
    public int getBracketNestingLevel() {
        return 0;
    }

    @Override
    public boolean isMatch(BasedSequence chars) {
        // Three characters is the minimum, so "[^]" matches and reaches createNode with an empty
        // label.
        return chars.length() >= 3 && chars.charAt(0) == '[' && chars.charAt(1) == '^' && chars.endCharAt(1) == ']';
    }

    public static class Factory implements LinkRefProcessorFactory {
        @Override
        public LinkRefProcessor apply(Document state) {
            return new FootnoteLinkRefProcessor(state);
        }

        @Override
        public boolean getWantExclamationPrefix(DataHolder node) {
            return false;
        }

        @Override
        public int getBracketNestingLevel(DataHolder node) {
            return 0;
        }
    }

    @Override
    public boolean getWantExclamationPrefix() {
        return false;
    }
}
