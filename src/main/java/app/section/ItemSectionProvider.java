package app.section;

/**
 * An adapter that names the section of a row, e.g. for the fast-scroll bubble.
 */
public interface ItemSectionProvider {

    /**
     * Called with an adapter row position; returns the label for that row.
     */
    String getSectionName(int position);
}
