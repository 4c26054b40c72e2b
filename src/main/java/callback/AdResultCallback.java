package callback;

import java.lang.ref.WeakReference;

import ad.AdCallback;
import banner.BannerConfig;
import base.BaseActivity;

/**
 * Callback of the interstitial on a result screen: once the interstitial is done, the screen's
 * banner is loaded. The screen is held weakly, so a closed screen gets nothing.
 */
public class AdResultCallback implements AdCallback {

    private final WeakReference<BaseActivity> activityRef;

    public AdResultCallback(BaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onFinish() {
        BaseActivity activity = activityRef.get();
        // A screen that is gone, finishing or destroyed gets no banner.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.loadBannerInto(activity, activity.findViewById(android.R.id.content),
                new BannerConfig.Builder()
                        .pageId(activity.getPageId())
                        .build());
    }

    @Override
    public void onTimeout() {
    }
}
