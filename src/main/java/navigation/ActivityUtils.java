package navigation;

import android.app.Activity;
import android.content.Intent;

import base.BaseActivity;

/**
 * Prepares an intent started from an activity; the caller starts it.
 */
public abstract class ActivityUtils {

    /**
     * Puts the page tag of the starting activity into the "jump_from" extra that
     * BaseActivity.getJumpFrom reads.
     */
    public static void startActivity(Activity activity, Intent intent) {
        if (activity instanceof BaseActivity) {
            intent.putExtra("jump_from", ((BaseActivity) activity).getPageTag());
        }
    }
}
