package util;

import app.adapter.base.BaseListAdapter;

/**
 * Adapter position helpers.
 */
public abstract class AdapterUtils {

    /**
     * Turns an index into the adapter's data into its adapter position, past the header rows.
     */
    public static int findPosition(BaseListAdapter adapter, int index) {
        // E.g. index 3 with one header row gives position 4.
        return index + adapter.getHeaderLayoutCount();
    }
}
