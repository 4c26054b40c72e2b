/*
 * Reads framework resources by name to tell whether the device shows a navigation bar and how tall
 * it is.
 */
package util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Navigation bar queries.
 */
public class NavigationUtils {

    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the framework has no such resource, and the method then
        // reports false.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 pixels when the framework defines no such dimension.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
