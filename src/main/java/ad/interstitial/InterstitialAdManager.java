/*
 * Loads and shows one full-screen interstitial ad through the ad SDK's UnifiedInterstitialAD
 * object, which is kept in the inherited data field. loadAd builds that object against the weakly
 * held activity and starts a load. Its listener updates the shared loading and showing flags and
 * drops data when no ad arrives. showAd runs a chain of checks and calls the caller's onComplete
 * at each refusal. When every check passes it shows the ad and forgets it, so the next loadAd can
 * fetch a fresh one. Exposure and close events reach the callback stored by the last successful
 * showAd, and a close records the time the frequency limiter checks. setActivity must be called
 * first, or loadAd does nothing.
 */
package ad.interstitial;

import android.app.Activity;

import com.peldevio.MainApp;
import com.peldevio.ad.AppOpenManager;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.Map;

import ad.AdCallback;
import app.ads.AdFrequencyLimiter;
import app.ads.BaseAdHelper;
import ad.config.AdConfig;
import log.Logger;

public class InterstitialAdManager extends BaseAdHelper {
    /**
     * Shared singleton; volatile so that a thread passing the unlocked null check in getInstance
     * sees a fully built object.
     */
    public static volatile InterstitialAdManager instance;
    /**
     * Held weakly so this long-lived singleton does not keep an activity alive; getActivity yields
     * null if it was never set or has been collected.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Set by showAd just before showing; gets onShow on exposure and onComplete on close of the
     * shown ad.
     */
    public AdCallback listener;

    public InterstitialAdManager() {
        // placementId holds the ad slot id passed to the ad object on load.
        placementId = AdConfig.getInterstitialId();
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from each building an instance.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager();
                }
            }
        }
        return instance;
    }

    public Activity getActivity() {
        return this.activityRef == null ? null : this.activityRef.get();
    }

    /**
     * Returns the SDK's own validity flag. As a side effect it clears data when the ad has stayed
     * invalid for more than 10000 ms after loadTime, so loadAd can start over. Example: loaded at
     * t=0 and still invalid at t=12000, data is cleared and false is returned; at t=5000 data is
     * kept.
     */
    public boolean isAdValid() {
        if (data == null) {
            return false;
        }
        UnifiedInterstitialAD ad = (UnifiedInterstitialAD) data;
        boolean isValid = ad.isValid();
        if (!isValid && System.currentTimeMillis() - loadTime > 10000) {
            Logger.warn("ad@GdtFullScreenIntHelper", "插全屏 >> 广告一直不可用，重置");
            data = null;
        }
        return isValid;
    }

    /**
     * Does nothing when there is no live activity, the helper is unavailable, an ad object already
     * exists, or isReadyToShow reports true; only then is a new load started.
     */
    public void loadAd() {
        Activity activity = getActivity();
        if (activity != null) {
            if (!isAvailable()) {
                return;
            }
            if (data != null) {
                Logger.log("ad@GdtAdHelper", "插全屏 loadAd >>> mAd != null");
                return;
            }
            if (isReadyToShow()) {
                return;
            }

            // loadTime is stamped here because isAdValid measures its 10-second reset from the
            // start of the load.
            loading = true;
            loadTime = System.currentTimeMillis();
            data = new UnifiedInterstitialAD(activity, placementId,
                    new UnifiedInterstitialADListener() {
                        public void onADReceive() {
                            Logger.log("ad@GdtFullScreenIntHelper", "插全屏 onADReceive");
                            loading = false;
                        }

                        public void onVideoCached() {
                            Logger.log("ad@GdtFullScreenIntHelper", "插全屏 onVideoCached");
                        }

                        // Clearing data on failure is what lets the next loadAd call create a new
                        // ad object.
                        public void onNoAD(AdError adError) {
                            Logger.log("ad@GdtFullScreenIntHelper", "插全屏 onNoAD >> " + adError.getErrorMsg());
                            loading = false;
                            data = null;
                        }

                        public void onADOpened() {
                            // showing marks an ad on screen; showAd refuses to show while it is
                            // true, and onADClosed clears it.
                            showing = true;
                            Logger.log("ad@GdtFullScreenIntHelper", "插全屏 onADOpened");
                        }

                        // Exposure also sets showing, in case it arrives without onADOpened, and
                        // is the point where the caller hears onShow.
                        public void onADExposure() {
                            showing = true;
                            Logger.log("ad@GdtFullScreenIntHelper", "插全屏 onADExposure");
                            if (listener != null) {
                                listener.onShow();
                            }
                        }

                        public void onADClicked() {
                            Logger.log("ad@GdtFullScreenIntHelper", "插全屏 onADClicked");
                        }

                        public void onADLeftApplication() {
                            Logger.log("ad@GdtFullScreenIntHelper", "插全屏 onADLeftApplication");
                        }

                        public void onADClosed() {
                            showing = false;
                            Logger.log("ad@GdtFullScreenIntHelper", "插全屏 onADClosed");
                            // The close time recorded here is what the frequency check in showAd
                            // compares against. data is left alone: showAd released this ad, and
                            // data may hold the next one.
                            // 记录插屏广告关闭时间
                            AdFrequencyLimiter.recordAdClosed();
                            if (listener != null) {
                                listener.onComplete();
                            }
                        }

                        public void onRenderSuccess() {
                            Logger.log("ad@GdtFullScreenIntHelper", "插全屏 onRenderSuccess");
                        }

                        public void onRenderFail() {
                            Logger.log("ad@GdtFullScreenIntHelper", "插全屏 onRenderFail");
                        }
                    });
            // The video option is set on the new object before loadFullScreenAD is called, and
            // playback starts muted.
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(true)//设置视频静音播放
                    .setAutoPlayPolicy(1)
                    .build();
            ((UnifiedInterstitialAD) data).setVideoOption(option);
            ((UnifiedInterstitialAD) data).loadFullScreenAD();
        }
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Every refusal path still calls callback.onComplete, so a caller waiting on the ad can go on
     * as if it had ended. minInterval is handed to the frequency limiter unchanged.
     */
    public void showAd(Activity activity, long minInterval, AdCallback callback) {
        if (!isAvailable()) {
            Logger.warn("ad@GdtFullScreenIntHelper", "插全屏 showAd >> 广告禁用");
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        if (isShowing()) {
            Logger.warn("ad@GdtFullScreenIntHelper", "插全屏 showAd >> 当前有插屏广告正在展示");
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        // isAdValid can also clear a long-invalid ad here, so a later loadAd may replace it.
        if (!isAdValid()) {
            Logger.warn("ad@GdtFullScreenIntHelper", "插全屏 showAd >> 广告不可用");
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        // 检查频控限制
        if (AdFrequencyLimiter.isWithinInterval(minInterval)) {
            Logger.warn("ad@GdtFullScreenIntHelper", "插全屏 showAd >> 频控限制");
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        // The activity tracked by the app-open manager wins over the argument. The argument is
        // used only when the manager has no current activity, and a missing manager refuses the
        // show.
        AppOpenManager appOpenManager = MainApp.getInstance().getAppOpenManager();
        if (appOpenManager == null) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        Activity currentActivity = appOpenManager.getCurrentActivity();
        if (currentActivity != null) {
            activity = currentActivity;
        }
        if (activity == null) {
            Logger.warn("ad@GdtFullScreenIntHelper", "插全屏 showAd >> currentActivity == null");
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        // Stored before showing so the exposure and close callbacks of this ad reach this caller.
        listener = callback;
        ((UnifiedInterstitialAD) data).showFullScreenAD(activity);
        ((UnifiedInterstitialAD) data).setRewardListener(new ADRewardListener() {
            public void onReward(Map<String, Object> map) {
                Logger.log("ad@GdtFullScreenIntHelper", "插全屏 onReward >> " + map);
            }
        });
        // Releasing the shown ad lets loadAd create the next one while this one is on screen. Its
        // listener keeps writing the shared showing flag and listener calls.
        data = null;
    }
}
