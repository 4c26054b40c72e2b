package app.markup;

import com.vladsch.flexmark.parser.core.delimiter.Delimiter;

import com.vladsch.flexmark.parser.InlineParser;

import com.vladsch.flexmark.parser.delimiter.DelimiterProcessor;
import com.vladsch.flexmark.parser.delimiter.DelimiterRun;

import com.vladsch.flexmark.util.ast.Node;

import com.vladsch.flexmark.util.sequence.BasedSequence;

/**
 * Delimiter rule for text enclosed in '@' characters; the enclosed content is wrapped in a {@link TagNode}.
 */
public class TagRules implements DelimiterProcessor {

    /**
     * Builds a TagNode from the opening and closing '@' markers with an empty text value, then
     * wraps everything between them into it.
     */
    @Override
    public void process(Delimiter opener, Delimiter closer, int delimiterUse) {
        TagNode tagNode = new TagNode(opener.getTailChars(delimiterUse), BasedSequence.NULL, closer.getLeadChars(delimiterUse));

        opener.moveNodesBetweenDelimitersTo(tagNode, closer);
    }

    @Override
    public boolean canBeOpener(String before, String after, boolean leftFlanking, boolean rightFlanking, boolean beforeIsPunctuation, boolean afterIsPunctuation, boolean beforeIsWhitespace, boolean afterIsWhiteSpace) {
        // Only leftFlanking decides whether an '@' can open; the other flags are ignored.
        return leftFlanking;
    }

    @Override
    public boolean canBeCloser(String before, String after, boolean leftFlanking, boolean rightFlanking,  boolean beforeIsPunctuation, boolean afterIsPunctuation, boolean beforeIsWhitespace, boolean afterIsWhiteSpace) {
        // Only rightFlanking decides whether an '@' can close; the other flags are ignored.
        return rightFlanking;
    }

    @Override
    public Node unmatchedDelimiterNode(InlineParser inlineParser, DelimiterRun delimiter) {
        // Returns null, so an '@' with no partner gets no node of its own from this rule.
        return null;
    }

    @Override
    public char getOpeningCharacter() {
        return '@';
    }

    @Override
    public int getDelimiterUse(DelimiterRun opener, DelimiterRun closer) {
        // Uses exactly one '@' from each side when both runs have at least one. Otherwise it uses
        // none and no tag is formed.
        if (opener.length() >= 1 && closer.length() >= 1) {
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
