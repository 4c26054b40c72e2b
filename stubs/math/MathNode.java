// Stand-in for the MathJax node of the tiagohm MarkdownView library (not served from Maven
// Central), which math.DollarDelimiterProcessor builds and math.MathBlockRenderer writes out: a
// flexmark node holding the opening "$" or "$$", the text and the closing marker, and whether the
// math is inline ($...$) or display ($$...$$).
package math;

import com.vladsch.flexmark.util.ast.DelimitedNode;
import com.vladsch.flexmark.util.ast.Node;
import com.vladsch.flexmark.util.sequence.BasedSequence;

public class MathNode extends Node implements DelimitedNode {
    private BasedSequence openingMarker;
    private BasedSequence text;
    private BasedSequence closingMarker;
    private final boolean inline;

    public MathNode(BasedSequence openingMarker, BasedSequence text, BasedSequence closingMarker, boolean inline) {
        super(openingMarker.baseSubSequence(openingMarker.getStartOffset(), closingMarker.getEndOffset()));
        this.openingMarker = openingMarker;
        this.text = text;
        this.closingMarker = closingMarker;
        this.inline = inline;
    }

    public boolean isInline() {
        return inline;
    }

    @Override
    public BasedSequence[] getSegments() {
        return new BasedSequence[]{openingMarker, text, closingMarker};
    }

    @Override
    public BasedSequence getOpeningMarker() {
        return openingMarker;
    }

    @Override
    public void setOpeningMarker(BasedSequence openingMarker) {
        this.openingMarker = openingMarker;
    }

    @Override
    public BasedSequence getText() {
        return text;
    }

    @Override
    public void setText(BasedSequence text) {
        this.text = text;
    }

    @Override
    public BasedSequence getClosingMarker() {
        return closingMarker;
    }

    @Override
    public void setClosingMarker(BasedSequence closingMarker) {
        this.closingMarker = closingMarker;
    }
}
