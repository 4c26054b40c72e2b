package ad.interstitial;

import android.app.Activity;

import com.peldevio.MainApp;
import com.peldevio.ad.AppOpenManager;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;

import app.ads.AdFrequencyLimiter;
import app.ads.BaseAdHelper;
import ad.AdCallback;
import ad.config.AdConfig;
import log.Logger;

/**
 * Keeps at most one interstitial ad at a time in data. It is null while no ad is loaded or after it
 * has been shown, closed or failed, and loadAd only starts a new load when it is null.
 */
public class GdtInterstitialHelper extends BaseAdHelper {
    public static volatile GdtInterstitialHelper instance;
    public WeakReference<Activity> activityRef;

    public AdCallback popCloseListener;

    public GdtInterstitialHelper() {
        placementId = AdConfig.getInterstitialPosId();
    }

    /**
     * Double-checked locking works here because instance is volatile, so no thread can see a
     * half-built helper.
     */
    public static GdtInterstitialHelper getInstance() {
        if (instance == null) {
            synchronized (GdtInterstitialHelper.class) {
                if (instance == null) {
                    instance = new GdtInterstitialHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Only a weak reference is held, so this returns null once the activity is collected or before
     * setActivity was called.
     */
    public Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    /**
     * Has a side effect: an ad still invalid more than 10000 ms after loadTime is cleared
     * so the next loadAd can fetch a fresh one. This call still returns false for it.
     */
    public boolean isAdValid() {
        if (data == null) return false;
        boolean adValid = ((UnifiedInterstitialAD) data).isValid();
        if (!adValid) {
            // drop an ad that is still invalid 10 s after loading started
            if (System.currentTimeMillis() - loadTime > 10000L) {
                Logger.warn("ad@GdtIntHelper", "广告一直不可用，重置");
                this.data = null;
            }
        }
        return adValid;
    }

    /**
     * Silently does nothing without a live activity, when ads are disabled, when an ad already
     * exists or while a load is in flight. Results arrive only through the listener callbacks.
     */
    public void loadAd() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!isAvailable()) {
            return;
        }
        if (data != null) {
            Logger.debug("ad@GdtAdHelper", "插屏 loadAd >>> mAd != null");
            return;
        }
        if (isReadyToShow()) {
            return;
        }

        // The flag and start time are set before the ad is built, so a second call made before the
        // callbacks fire returns at isReadyToShow, and isAdValid measures age from this moment.
        loading = true;
        loadTime = System.currentTimeMillis();
        data = new UnifiedInterstitialAD(activity, placementId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Logger.debug("ad@GdtIntHelper", "插屏 onADReceive");
                loading = false;
            }
            @Override
            public void onVideoCached() {
                Logger.debug("ad@GdtIntHelper", "插屏 onVideoCached");
            }
            @Override
            public void onNoAD(AdError adError) {
                Logger.debug("ad@GdtIntHelper", "插屏 onNoAD >> " + adError.getErrorMsg());
                loading = false;
                // Clearing data on failure is what lets a later loadAd retry.
                data = null;
            }
            @Override
            public void onADOpened() {
                showing = true;
                Logger.debug("ad@GdtIntHelper", "插屏 onADOpened");
            }
            @Override
            public void onADExposure() {
                showing = true;
                Logger.debug("ad@GdtIntHelper", "插屏 onADExposure");
                if (popCloseListener != null) {
                    popCloseListener.onAdShown();
                }
            }
            @Override
            public void onADClicked() {
                Logger.debug("ad@GdtIntHelper", "插屏 onADClicked");
            }
            @Override
            public void onADLeftApplication() {
                Logger.debug("ad@GdtIntHelper", "插屏 onADLeftApplication");
            }
            @Override
            public void onADClosed() {
                showing = false;
                Logger.debug("ad@GdtIntHelper", "插屏 onADClosed");
                // data is left alone: showAd released this ad already, and data may hold the next
                // one, loaded while this one was on screen.
                // The close is what counts toward frequency control, not the show call, so an ad
                // that never opens is not recorded.
                AdFrequencyLimiter.recordAdClosed();

                if (popCloseListener != null) {
                    popCloseListener.onAdClosed();
                }
            }
            @Override
            public void onRenderSuccess() {
                Logger.debug("ad@GdtIntHelper", "插屏 onRenderSuccess");
            }
            @Override
            public void onRenderFail() {
                Logger.debug("ad@GdtIntHelper", "插屏 onRenderFail");
            }
        });
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(1)
                .build();
        ((UnifiedInterstitialAD) data).setVideoOption(videoOption);
        ((UnifiedInterstitialAD) data).loadAD();
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Every early return still calls listener.onAdClosed, so callers can resume their flow in one
     * place whether or not an ad appears.
     */
    public void showAd(Activity activity, long minIntervalSeconds, AdCallback listener) {
        if (!isAvailable()) {
            Logger.warn("ad@GdtIntHelper", "插屏 showAd >> 广告禁用");
            if (listener != null) {
                listener.onAdClosed();
            }
            return;
        }

        if (isShowing()) {
            Logger.warn("ad@GdtIntHelper", "插屏 showAd >> 当前有插屏广告正在展示");
            if (listener != null) {
                listener.onAdClosed();
            }
            return;
        }

        if (!isAdValid()) {
            Logger.warn("ad@GdtIntHelper", "插屏 showAd >> 广告不可用");
            if (listener != null) {
                listener.onAdClosed();
            }
            return;
        }

        if (AdFrequencyLimiter.isWithinInterval(minIntervalSeconds)) {
            Logger.warn("ad@GdtIntHelper", "插屏 showAd >> 频控限制");
            if (listener != null) {
                listener.onAdClosed();
            }
            return;
        }

        AppOpenManager appOpenManager = MainApp.getInstance().getAppOpenManager();
        if (appOpenManager == null) {
            if (listener != null) {
                listener.onAdClosed();
            }
            return;
        }

        // The activity tracked by AppOpenManager takes precedence over the passed one. The
        // argument is only a fallback when nothing is tracked.
        Activity currentActivity = appOpenManager.getCurrentActivity();
        if (currentActivity != null) {
            activity = currentActivity;
        }
        if (activity == null) {
            Logger.warn("ad@GdtIntHelper", "插屏 showAd >> currentActivity == null");
            if (listener != null) {
                listener.onAdClosed();
            }
            return;
        }

        // The listener is stored before show so the exposure and close callbacks of this ad reach
        // it. It stays set until the next showAd replaces it.
        this.popCloseListener = listener;
        ((UnifiedInterstitialAD) data).show(activity);
        // The shown ad is released at once, so isShowing rather than data guards against a second
        // show, and loadAd may start the next ad while this one is on screen.
        data = null;
    }
}
