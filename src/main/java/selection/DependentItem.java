package selection;

import java.util.BitSet;

public class DependentItem {
    /**
     * Index is the bit position this key occupies in a parent's selectedBits and disabledBits.
     */
    public final int index;
    public final Object key;
    public final Class type;
    final public boolean enabled;
    /**
     * Keeps track of selected children by their index.
     */
    public BitSet selectedBits;
    public BitSet disabledBits;
    public DependentItem(int index, Object key, Class type, boolean enabled) {
        this.index = index;
        this.key = key;
        this.type = type;
        this.enabled = enabled;
    }

    /**
     * Mark item as selected in selectedBits. bits are retrieved from selected's
     * index.
     */
    public void markSelected(DependentItem selected) {
        // The bit sets are created lazily on first mark, so a null set means nothing has been
        // marked.
        if (selectedBits == null) {
            selectedBits = new BitSet();
        }

        selectedBits.set(selected.index);
    }

    /**
     * Mark item as unselectable in disabledBits. bits retrieved from disabled's
     * index.
     */
    public void markDisabled(DependentItem disabled) {
        if (disabledBits == null) {
            disabledBits = new BitSet();
        }

        disabledBits.set(disabled.index);
    }

    public boolean hasSelected() {
        return selectedBits != null && selectedBits.nextSetBit(0) != -1;
    }

    public boolean hasDisabled() {
        return disabledBits != null && disabledBits.nextSetBit(0) != -1;
    }

    /**
     * Clears the child's bit and returns whether any other child is still selected; with no set,
     * returns false.
     */
    public boolean unselect(DependentItem key) {
        if (selectedBits != null) {
            selectedBits.clear(key.index);
        }

        return hasSelected();
    }
}
