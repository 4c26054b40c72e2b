/*
 * A flexmark delimiter processor for '$' that turns text between matching dollar runs into a
 * MathNode. One dollar on each side gives inline math, and two on each side give display math. The
 * parser asks canBeOpener and canBeCloser for each run, then getDelimiterUse for a candidate pair,
 * and process only when that use is non-zero. The children between the delimiters are moved into
 * the new node.
 */
package math;

import com.vladsch.flexmark.util.ast.Node;

import com.vladsch.flexmark.parser.delimiter.DelimiterProcessor;
import com.vladsch.flexmark.parser.delimiter.DelimiterRun;

import com.vladsch.flexmark.parser.core.delimiter.Delimiter;

import com.vladsch.flexmark.parser.InlineParser;

import com.vladsch.flexmark.util.sequence.BasedSequence;

public class DollarDelimiterProcessor implements DelimiterProcessor {
    @Override
    public char getOpeningCharacter() {
        return '$';
    }

    @Override
    public boolean canBeOpener(String before, String after, boolean leftFlanking, boolean rightFlanking, boolean beforeIsPunctuation, boolean afterIsPunctuation, boolean beforeIsWhitespace, boolean afterIsWhiteSpace) {
        // Punctuation and whitespace are ignored, so any left-flanking run qualifies as an
        // opener.
        return leftFlanking;
    }

    /**
     * Any right-flanking run may close, whatever surrounds it.
     */
    @Override
    public boolean canBeCloser(String before, String after, boolean leftFlanking, boolean rightFlanking, boolean beforeIsPunctuation, boolean afterIsPunctuation, boolean beforeIsWhitespace, boolean afterIsWhiteSpace) {
        return rightFlanking;
    }

    /**
     * Only equal runs of length one or two pair up. Example: "$$x$" gives opener length 2 and
     * closer length 1, so 0 is returned and the pair is not matched. Runs of three or more also
     * return 0.
     */
    @Override
    public int getDelimiterUse(DelimiterRun opener, DelimiterRun closer) {
        if (opener.length() == 1 && closer.length() == 1) {
            return 1; // Inline math $text$ -> inline MathNode
        } else if (opener.length() == 2 && closer.length() == 2) {
            return 2; // Display math $$text$$ -> block MathNode
        }
        return 0;
    }

    /**
     * The node keeps the delimiter characters taken from the opener's tail and the closer's lead.
     * Its text is empty, because the content lives in the moved child nodes. A use of 1 marks it
     * inline.
     */
    @Override
    public void process(Delimiter opener, Delimiter closer, int delimiterUse) {
        MathNode math = new MathNode(opener.getTailChars(delimiterUse), BasedSequence.NULL, closer.getLeadChars(delimiterUse), delimiterUse == 1);
        opener.moveNodesBetweenDelimitersTo(math, closer);
    }

    /**
     * Returning null leaves an unmatched dollar run to the parser's default handling.
     */
    @Override
    public Node unmatchedDelimiterNode(InlineParser context, DelimiterRun item) {
        return null;
    }

    @Override
    public char getClosingCharacter() {
        return '$';
    }

    /**
     * Single dollars count as delimiters, so "$x$" can form inline math.
     */
    @Override
    public int getMinLength() {
        return 1;
    }

    @Override
    public boolean skipNonOpenerCloser() {
        return false;
    }
}
