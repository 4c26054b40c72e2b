package util;

import android.app.Activity;
import android.view.View;

/**
 * Window helpers.
 */
public class WindowUtils {

    /**
     * Lays the activity out behind the status and navigation bars.
     */
    public static void applyFullScreen(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // The flags are ORed into the current ones, so flags set earlier by other code stay on.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
