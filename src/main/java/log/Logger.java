/*
 * Static logging helpers that send tagged messages to Android's Log at debug, warning or error
 * level, all behind one global on/off switch.
 */
package log;

import android.util.Log;

/**
 * Tagged logging that can be switched off as a whole; the aliases name the same three levels.
 */
public final class Logger {
    /**
     * Starts on and is read on every call, so setEnabled(false) drops messages from then on.
     */
    private static boolean enabled = true;

    private Logger() {
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (enabled) Log.w(tag, String.valueOf(msg));
    }

    public static void logWarning(String tag, String msg) {
        warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
