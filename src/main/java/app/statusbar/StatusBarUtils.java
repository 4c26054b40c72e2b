/*
 * Static helpers that color an Android activity's status bar and tint its icons through the
 * Window. Coloring darkens the color by an alpha and makes the window draw the bar itself. Tinting
 * uses the platform light-status-bar flag on API 23 and up, plus two reflective vendor hooks whose
 * failures are ignored. setTransparent makes the bar fully transparent, and several public methods
 * are aliases of these operations.
 */
package app.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.peldevio.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Android变色状态栏(沉浸式状态栏)
 */
public abstract class StatusBarUtils {

    public static final int fakeStatusBarViewId = R.id.statusbarutil_fake_status_bar_view;
    public static final int translucentViewId = R.id.statusbarutil_translucent_view;

    /**
     * 颜色混合（结果为不透明色）
     */
    public static int blendColor(int colorFrom, int alpha) {
        if (alpha == 0) {
            return colorFrom;
        }
        // a is the share of each channel kept: 0xC86432 (200, 100, 50) with alpha 51 gives a =
        // 0.8, channels 160, 80 and 40, and result 0xFFA05028. Alpha 0 returns the input
        // untouched, and alpha 255 gives opaque black.
        float a = 1.f - alpha / 255.f;
        int fromR = (colorFrom >> 16) & 0xff;
        int fromG = (colorFrom >> 8) & 0xff;
        int fromB = colorFrom & 0xff;
        // Adding 0.5 before the cast rounds these non-negative products to the nearest integer.
        fromR = (int)(fromR * a + 0.5);
        fromG = (int)(fromG * a + 0.5);
        fromB = (int)(fromB * a + 0.5);
        return 0xff << 24 | fromR << 16 | fromG << 8 | fromB;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // If the framework dimension is absent, the id is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 设置状态栏颜色
     */
    public static void applyStatusBarColor(Activity activity, int color, int alpha){

        // 设置背景颜色
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The color only shows with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, hence the two flag calls first.
        activity.getWindow().setStatusBarColor(blendColor(color, alpha));
    }

        /**
         * 设置状态栏字体图标为浅色
         */
    public static void setLightStatusBarMode(Activity activity){
        boolean dark = false;
        setMiuiDarkIcons(activity, dark);
        setMeizuDarkIcons(activity, dark);
        //是否能改变状态栏字体颜色（android 6.0以上）
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            View decorView = activity.getWindow().getDecorView();
            // setSystemUiVisibility replaces all flags, so leaving out
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR clears it and gives light icons. Other flags, such
            // as LAYOUT_STABLE from setTransparent, are dropped too.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 设置状态栏字体图标为深色
     */
    public static void setDarkStatusBarMode(Activity activity){
        boolean dark = true;
        setMiuiDarkIcons(activity, dark);
        setMeizuDarkIcons(activity, dark);
        //是否能改变状态栏字体颜色（android 6.0以上）
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            View decorView = activity.getWindow().getDecorView();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR requests dark icons.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 开启MIUI模式
     */
    public static void setMiuiDarkIcons(Activity activity, boolean dark){
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            // This class and field exist only on some vendor builds; elsewhere a lookup throws and
            // the empty catch makes the call a no-op.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The second argument is always the flag; the first is the flag when dark, otherwise
            // 0.
            extraFlagField.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
        }catch (Exception e){
        }
    }
    /**
     * 开启FLYME模式
     */

    public static void setMeizuDarkIcons(Activity activity, boolean dark){
        try{
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Vendor-only members of the platform LayoutParams, opened via setAccessible; if
            // either is missing, the catch leaves the window unchanged.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Only this one bit changes; the other bits in the field keep their values.
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Writing the attributes back through setAttributes makes the window apply the change.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e){
        }
    }

    /**
     * Alias of applyStatusBarColor, like setStatusBarColor.
     */
    public static void setColor(Activity activity, int color, int alpha) {
        applyStatusBarColor(activity, color, alpha);
    }

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        applyStatusBarColor(activity, color, alpha);
    }

    public static void setLightMode(Activity activity) {
        setLightStatusBarMode(activity);
    }

    public static void setLightStatusBar(Activity activity) {
        setLightStatusBarMode(activity);
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setTransparent(Activity activity) {
        // Color 0 is fully transparent, and the layout flags let content extend under the bar
        // while keeping insets stable.
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(0);
    }

    /**
     * This and the next two methods just call setTransparent; none of them sets
     * FLAG_TRANSLUCENT_STATUS.
     */
    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
    }

    public static void makeTranslucent(Activity activity) {
        setTransparent(activity);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setTransparent(activity);
    }
}
