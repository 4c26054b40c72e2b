package model;

import node.Node;
import sequence.TextSequence;

/**
 * Ordering uses only upper; lower, mid and extra play no part in compareTo.
 */
public class SortKey extends Node implements Comparable {
    public TextSequence lower = TextSequence.EMPTY;
    public TextSequence upper = TextSequence.EMPTY;
    public TextSequence mid = TextSequence.EMPTY;
    public TextSequence extra = TextSequence.EMPTY;

    public SortKey() {
    }

    @Override
    public TextSequence[] getSegments() {
        // Segment order is lower, upper, mid, extra; each starts as TextSequence.EMPTY, never
        // null.
        return new TextSequence[]{lower, upper, mid, extra};
    }

    public void setExtra(TextSequence extra) {
        this.extra = extra;
    }

    public void setMid(TextSequence mid) {
        this.mid = mid;
    }

    public void setUpper(TextSequence upper) {
        this.upper = upper;
    }

    public void setLower(TextSequence lower) {
        this.lower = lower;
    }

    public TextSequence getExtra() {
        return extra;
    }

    public TextSequence getUpper() {
        return upper;
    }

    public int compareUpper(SortKey key) {
        return upper.compareTo(key.getUpper());
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException when compared against anything that is not a SortKey.
        return compareUpper((SortKey) o);
    }
}
