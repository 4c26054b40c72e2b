/*
 * Reads device and display facts through the Application held by AppContext, so AppContext.init
 * must have run first. Widths and heights are the current display metrics in pixels.
 */
package common;

import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import core.AppContext;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    private static DisplayMetrics metrics() {
        return AppContext.get().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Width before height, joined by x, for example 1080x2340.
     */
    public static String getResolution() {
        return getScreenWidth() + "x" + getScreenHeight();
    }

    public static String getLanguage() {
        // Only the language code of the default locale, such as en, without the country.
        return Locale.getDefault().getLanguage();
    }
}
