/*
 * Static helpers that open the privacy policy or the user agreement in BrowserActivity, with the
 * page's URL and title taken from string resources.
 */
package nav;

import android.app.Activity;

import com.peldevio.R;
import com.peldevio.app.browser.BrowserActivity;

import web.BrowserParams;

/**
 * Opens the app's policy pages in the in-app browser.
 */
public final class Navigator {
    private Navigator() {
    }

    public static void openPrivacyPolicy(Activity activity) {
        // A null activity, which getActivity() gives for a detached fragment, opens nothing.
        if (activity == null) return;
        BrowserActivity.launch(activity, new BrowserParams(activity.getString(R.string.url_privacy_policy),
                activity.getString(R.string.priv_policy)));
    }

    public static void openUserAgreement(Activity activity) {
        if (activity == null) return;
        BrowserActivity.launch(activity, new BrowserParams(activity.getString(R.string.url_user_agreement),
                activity.getString(R.string.user_servant)));
    }
}
