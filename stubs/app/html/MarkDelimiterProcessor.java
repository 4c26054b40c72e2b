// Stand-in for the parser piece of the ==mark== extension that app.html.HtmlPlugin copies (no
// served artifact has it): a delimiter processor that turns text between runs of two or more '='
// into an app.html.TripleNode.
package app.html;

import com.vladsch.flexmark.parser.InlineParser;
import com.vladsch.flexmark.parser.core.delimiter.Delimiter;
import com.vladsch.flexmark.parser.delimiter.DelimiterProcessor;
import com.vladsch.flexmark.parser.delimiter.DelimiterRun;
import com.vladsch.flexmark.util.ast.Node;
import com.vladsch.flexmark.util.sequence.BasedSequence;

public class MarkDelimiterProcessor implements DelimiterProcessor {

    @Override
    public char getOpeningCharacter() {
        return '=';
    }

    @Override
    public char getClosingCharacter() {
        return '=';
    }

    @Override
    public int getMinLength() {
        return 2;
    }

    /**
     * Uses as many marks as the shorter run holds; a run shorter than 2 on either side uses none.
     */
    @Override
    public int getDelimiterUse(DelimiterRun opener, DelimiterRun closer) {
        int use = Math.min(opener.length(), closer.length());
        return use >= getMinLength() ? use : 0;
    }

    /**
     * The node's depth is the number of marks used on each side; the nodes between the marks
     * become its children.
     */
    @Override
    public void process(Delimiter opener, Delimiter closer, int delimiterUse) {
        BasedSequence open = opener.getTailChars(delimiterUse);
        BasedSequence close = closer.getLeadChars(delimiterUse);
        TripleNode node = new TripleNode(delimiterUse, open, open.baseSubSequence(open.getEndOffset(), close.getStartOffset()), close);
        opener.moveNodesBetweenDelimitersTo(node, closer);
    }

    @Override
    public Node unmatchedDelimiterNode(InlineParser inlineParser, DelimiterRun delimiter) {
        return null;
    }

    @Override
    public boolean canBeOpener(String before, String after, boolean leftFlanking, boolean rightFlanking, boolean beforeIsPunctuation, boolean afterIsPunctuation, boolean beforeIsWhitespace, boolean afterIsWhiteSpace) {
        return leftFlanking;
    }

    @Override
    public boolean canBeCloser(String before, String after, boolean leftFlanking, boolean rightFlanking, boolean beforeIsPunctuation, boolean afterIsPunctuation, boolean beforeIsWhitespace, boolean afterIsWhiteSpace) {
        return rightFlanking;
    }

    @Override
    public boolean skipNonOpenerCloser() {
        return false;
    }
}
