package app.markup;

import com.vladsch.flexmark.parser.core.delimiter.Delimiter;

import com.vladsch.flexmark.parser.InlineParser;

import com.vladsch.flexmark.parser.delimiter.DelimiterProcessor;
import com.vladsch.flexmark.parser.delimiter.DelimiterRun;

import com.vladsch.flexmark.util.ast.Node;

import tags.TagNode;

import com.vladsch.flexmark.util.sequence.BasedSequence;

/**
 * Delimiter rule for text enclosed in '@' characters; the enclosed content is wrapped in a {@link TagNode}.
 */
public class KbdDelimiterProcessor implements DelimiterProcessor {

    /**
     * Builds a TagNode from the opening and closing '@' markers with an empty text value, then
     * wraps everything between them into it.
     */
    @Override
    public void process(Delimiter builder, Delimiter text, int i) {
        TagNode tagNode = new TagNode(builder.getTailChars(i), BasedSequence.NULL, text.getLeadChars(i));

        builder.moveNodesBetweenDelimitersTo(tagNode, text);
    }

    @Override
    public boolean canBeOpener(String preTryChar, String endChar, boolean prefixIsEscaped, boolean lineSuffixStartNext, boolean endOfLine, boolean isValid, boolean isLine, boolean isBlank) {
        // Only the escape flag decides whether an '@' can open; the other flags are ignored.
        return prefixIsEscaped;
    }

    @Override
    public boolean canBeCloser(String preTryChar, String endChar, boolean prefixIsEscaped, boolean lineSuffixStartNext,  boolean endOfLine, boolean isValid, boolean isLine, boolean isBlank) {
        // Only lineSuffixStartNext decides whether an '@' can close; the other flags are ignored.
        return lineSuffixStartNext;
    }

    @Override
    public Node unmatchedDelimiterNode(InlineParser parser, DelimiterRun parseText) {
        // Returns null, so an '@' with no partner gets no node of its own from this rule.
        return null;
    }

    @Override
    public char getOpeningCharacter() {
        return '@';
    }

    @Override
    public int getDelimiterUse(DelimiterRun parseText, DelimiterRun textAdv) {
        // Uses exactly one '@' from each side when both runs have at least one. Otherwise it uses
        // none and no tag is formed.
        if (parseText.length() >= 1 && textAdv.length() >= 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getMinLength() {
        return 1;
    }

    @Override
    public boolean skipNonOpenerCloser() {
        return false;
    }

    @Override
    public char getClosingCharacter() {
        return '@';
    }
}
