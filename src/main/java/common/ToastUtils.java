/*
 * Shows short toasts. Every overload except the one taking a Context goes through AppContext's
 * Application, so AppContext.init must have run, and the resource id overloads resolve the string
 * first.
 */
package common;

import android.content.Context;
import android.widget.Toast;

import core.AppContext;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        show(AppContext.get(), text);
    }

    public static void show(int resId) {
        show(AppContext.get().getString(resId));
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showText(String text) {
        show(text);
    }
}
