package app.markup;

import inline.MarkupBuilder;

import parser.MarkupContext;

import delimiter.MarkupRule;
import delimiter.MarkupText;

import ast.MarkupNode;

import tags.TagNode;

import sequence.Value;

/**
 * Delimiter rule for text enclosed in '@' characters; the enclosed content is wrapped in a {@link TagNode}.
 */
public class TagRules implements MarkupRule {

    /**
     * Builds a TagNode from the opening and closing '@' markers with an empty text value, then
     * wraps everything between them into it.
     */
    @Override
    public void process(MarkupBuilder builder, MarkupBuilder text, int i) {
        TagNode tagNode = new TagNode(builder.getOpeningMarker(i), Value.EMPTY, text.getClosingMarker(i));

        builder.wrapBetween(tagNode, text);
    }

    @Override
    public boolean canOpen(String preTryChar, String endChar, boolean prefixIsEscaped, boolean lineSuffixStartNext, boolean endOfLine, boolean isValid, boolean isLine, boolean isBlank) {
        // Only the escape flag decides whether an '@' can open; the other flags are ignored.
        return prefixIsEscaped;
    }

    @Override
    public boolean canClose(String preTryChar, String endChar, boolean prefixIsEscaped, boolean lineSuffixStartNext,  boolean endOfLine, boolean isValid, boolean isLine, boolean isBlank) {
        // Only lineSuffixStartNext decides whether an '@' can close; the other flags are ignored.
        return lineSuffixStartNext;
    }

    @Override
    public MarkupNode createUnmatchedNode(MarkupContext parser, MarkupText parseText) {
        // Returns null, so an '@' with no partner gets no node of its own from this rule.
        return null;
    }

    @Override
    public char openingChar() {
        return '@';
    }

    @Override
    public int delimiterUse(MarkupText parseText, MarkupText textAdv) {
        // Uses exactly one '@' from each side when both runs have at least one. Otherwise it uses
        // none and no tag is formed.
        if (parseText.length() >= 1 && textAdv.length() >= 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public int minLength() {
        return 1;
    }

    @Override
    public boolean skipsNonOpenerCloser() {
        return false;
    }

    @Override
    public char closingChar() {
        return '@';
    }
}
