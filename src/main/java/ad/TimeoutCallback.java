package ad;

import android.app.Activity;

/**
 * Chains ads: when the first ad finishes in time, the wrapped callback fires only after the
 * interstitial; after a timeout it fires at once. Flags are not thread-safe, so callbacks are
 * expected on one thread.
 */
class TimeoutCallback implements AdCallback {
    private final AdManager adManager;
    private final Activity activity;
    private final long minIntervalSeconds;
    private final ad.AdCallback callback;
    /**
     * Set by onTimeout; once true, onFinish skips the interstitial.
     */
    private boolean finished;

    public TimeoutCallback(AdManager adManager, Activity activity, long minIntervalSeconds, ad.AdCallback callback) {
        this.adManager = adManager;
        this.activity = activity;
        this.minIntervalSeconds = minIntervalSeconds;
        this.callback = callback;
        this.finished = false;
    }

    private static void invokeCallback(ad.AdCallback callback) {
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public void onFinish() {
        if (!finished) {
            // The inner ad's own timeout is ignored, so the caller hears nothing if it times out.
            AdManager.getInstance().showInterstitialAd(activity, minIntervalSeconds, new ad.AdCallback() {
                @Override
                public void onFinish() {
                    invokeCallback(callback);
                }

                @Override
                public void onTimeout() {
                }
            });
        } else {
            invokeCallback(callback);
        }
    }

    @Override
    public void onTimeout() {
        finished = true;
    }
}
