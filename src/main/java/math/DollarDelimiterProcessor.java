package math;

import ast.MarkdownNode;

import inline.DelimiterHandler;
import inline.DelimiterSpan;

import mathnode.MathNode;

import parser.Delimiter;

import parsing.InlineContext;

import sequence.TextSequence;

public class DollarDelimiterProcessor implements DelimiterHandler {
    @Override
    public char getOpeningChar() {
        return '$';
    }

    @Override
    public boolean canOpen(String openerItem, String closerItem, boolean isOpener, boolean isCloser, boolean prevIsDelim, boolean nextIsDelim, boolean prevIsWhitespace, boolean nextIsWhitespace) {
        // Flanking and whitespace are ignored, so any run the parser marks as a possible opener
        // qualifies.
        return isOpener;
    }

    @Override
    public boolean canClose(String openerItem, String closerItem, boolean isOpener, boolean isCloser, boolean prevIsDelim, boolean nextIsDelim, boolean prevIsWhitespace, boolean nextIsWhitespace) {
        return isCloser;
    }

    @Override
    public int getDelimiterUse(DelimiterSpan opener, DelimiterSpan closer) {
        // Both sides must have the same length. A single $ closed by $$, or any run longer than 2,
        // returns 0 and is not matched.
        if (opener.length() == 1 && closer.length() == 1) {
            return 1; // Inline math $text$ -> inline MathNode
        } else if (opener.length() == 2 && closer.length() == 2) {
            return 2; // Display math $$text$$ -> block MathNode
        }
        return 0;
    }

    @Override
    public void process(Delimiter opener, Delimiter closer, int delimiterUse) {
        // delimiterUse of 1 marks the node inline. The nodes between the two delimiters become the
        // math node's children.
        MathNode math = new MathNode(opener.trailingChars(delimiterUse), TextSequence.EMPTY, closer.leadingChars(delimiterUse), delimiterUse == 1);
        Delimiter node = opener;

        node.moveNodesBetween(math, closer);
    }

    @Override
    public MarkdownNode unmatchedNode(InlineContext context, DelimiterSpan item) {
        return null;
    }

    @Override
    public char getClosingChar() {
        return '$';
    }

    @Override
    public int getMinLength() {
        return 1;
    }

    @Override
    public boolean skipsNonOpenerCloser() {
        return false;
    }
}
