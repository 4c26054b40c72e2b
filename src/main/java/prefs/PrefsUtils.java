/*
 * Static helpers over an app-private SharedPreferences file chosen by name. Writes pick the typed
 * setter that matches the runtime type of the value.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppContext;

/**
 * Reads and writes values in a named SharedPreferences file of the application.
 */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    private static SharedPreferences prefs(String name) {
        // The file is looked up again on each call; Android keeps one cached instance per name, so
        // this is cheap.
        return AppContext.get().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String name, String key, boolean defValue) {
        return prefs(name).getBoolean(key, defValue);
    }

    public static void put(String name, String key, Object value) {
        SharedPreferences.Editor editor = prefs(name).edit();
        // Boolean, Integer, Long and Float are stored natively; anything else is stored as its
        // toString, so a Double 1.5 becomes the string "1.5". A null value goes to putString as
        // null, which SharedPreferences treats as removing the key.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes the file to disk in the
        // background.
        editor.apply();
    }
}
