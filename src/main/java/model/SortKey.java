/*
 * Holds four flexmark text segments, lower, upper, mid and extra, but orders keys by the upper
 * segment alone, so sorting a list of keys compares only their upper text.
 */
package model;

import com.vladsch.flexmark.util.ast.Node;
import com.vladsch.flexmark.util.sequence.BasedSequence;

public class SortKey extends Node implements Comparable {
    public BasedSequence lower = BasedSequence.NULL;
    public BasedSequence upper = BasedSequence.NULL;
    public BasedSequence mid = BasedSequence.NULL;
    public BasedSequence extra = BasedSequence.NULL;

    public SortKey() {
    }

    @Override
    public BasedSequence[] getSegments() {
        // Segment order is lower, upper, mid, extra; each starts as BasedSequence.NULL, never
        // null.
        return new BasedSequence[]{lower, upper, mid, extra};
    }

    public void setExtra(BasedSequence extra) {
        this.extra = extra;
    }

    public void setMid(BasedSequence mid) {
        this.mid = mid;
    }

    public void setUpper(BasedSequence upper) {
        this.upper = upper;
    }

    public void setLower(BasedSequence lower) {
        this.lower = lower;
    }

    public BasedSequence getExtra() {
        return extra;
    }

    public BasedSequence getUpper() {
        return upper;
    }

    public int compareUpper(SortKey key) {
        return upper.compareTo(key.getUpper());
    }

    /**
     * Keys with equal upper segments compare as 0 whatever their other segments hold; passing
     * anything other than a SortKey throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return compareUpper((SortKey) o);
    }
}
