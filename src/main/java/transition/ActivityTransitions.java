package transition;

import android.app.Activity;
import android.content.Intent;

import base.BaseActivity;

/**
 * Prepares an intent that one screen starts from another: the new screen learns, through the
 * "jump_from" extra BaseActivity.getJumpFrom() reads, which page opened it.
 */
public class ActivityTransitions {

    public static void applyTo(Activity activity, Intent intent) {
        // An extra the caller already set is kept; a non-BaseActivity adds nothing.
        if (activity instanceof BaseActivity && !intent.hasExtra("jump_from")) {
            intent.putExtra("jump_from", ((BaseActivity) activity).getPageTag());
        }
    }
}
