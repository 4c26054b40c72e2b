package util;

import android.view.View;

/**
 * Small helpers on views.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Shows a gone view and hides a shown one; a null view is ignored.
     */
    public static void toggle(View view) {
        if (view == null) return;
        // An invisible view counts as not shown too and becomes visible, never gone.
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
