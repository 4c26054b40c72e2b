/*
 * Configures and starts the ad SDK once, then gives the rest of the app one singleton entry point
 * for ads. init applies the global SDK settings, registers the app id and starts the SDK. Once the
 * start succeeds, it preloads an interstitial and a splash ad. Every other method delegates to the
 * GdtInterstitialHelper, InterstitialAdManager or SplashAdManager singletons. The full-screen show
 * wraps its callback in a TimeoutCallback, so a second interstitial can follow it before the
 * caller is notified.
 */
package ad;

import android.app.Activity;

import app.util.AppUtils;
import com.peldevio.MainApp;
import com.peldevio.R;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import ad.interstitial.GdtInterstitialHelper;
import ad.interstitial.InterstitialAdManager;
import log.Logger;
import app.splash.SplashAdManager;

import java.util.HashMap;
import java.util.Map;

public class AdManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile AdManager instance = null;

    private AdManager() {

    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }

        return instance;
    }

    public void init() {
        initAd();
    }

    /**
     * The checks run in order and the first match wins; a build matching none of them gets 999.
     * The value is passed to GlobalSetting.setChannel in initAd.
     */
    public int getChannel() {
        if (AppUtils.isDefaultChannel()) {
            return 5;
        } else if (AppUtils.isOppoChannel()) {
            return 6;
        } else if (AppUtils.isVivoChannel()) {
            return 7;
        } else if (AppUtils.isHuaweiChannel()) {
            return 8;
        } else if (AppUtils.isYingyongbaoChannel()) {
            return 9;
        } else if (AppUtils.isXiaomiChannel()) {
            return 10;
        } else {
            return 999;
        }
    }

    private void initAd() {
        // The global settings and extra user data are all applied before the SDK is initialised
        // and started below.
        MultiProcessFlag.setMultiProcess(true);
        GlobalSetting.setEnableCollectAppInstallStatus(true);
        GlobalSetting.setChannel(getChannel());
        Map<String, String> extraData = new HashMap<>();
        extraData.put("shakable", "0"); // 是否支持摇一摇功能
        // Only this channel adds a second key; every other channel sends just the one entry.
        if (AppUtils.isVivoChannel()) {
             extraData.put("sensor_ts", "0"); //不采集设备震动数据
        }
        GlobalSetting.setExtraUserData(extraData);
        // The app id comes from a string resource, and the application context comes from MainApp.
        GDTAdSdk.initWithoutStart(MainApp.getInstance(), MainApp.getInstance().getString(R.string.tgt_id));
        // Start reports through the listener, so callers of init get no direct success or failure
        // signal.
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {

            @Override
            public void onStartSuccess() {
                Logger.debug("ad@AdManager", "initGdtAd >> onStartSuccess");
                // Preloading starts only after a successful start, so no ad is loaded before the
                // SDK is ready.
                GdtInterstitialHelper.getInstance().loadAd();
                SplashAdManager.getInstance().loadAd();
            }

            @Override
            public void onStartFailed(Exception exception) {
                // Failure is only logged; nothing here retries the start or loads ads.
                Logger.error("ad@AdManager", "initTctAd >>> " + exception.toString());
            }
        });
    }

    /**
     * Hands the given Activity to both interstitial singletons; later shows and loads there depend
     * on it being current.
     */
    public void resumeAds(Activity activity) {
        GdtInterstitialHelper.getInstance().setActivity(activity);
        InterstitialAdManager.getInstance().setActivity(activity);
    }

    public boolean isInterstitialReady() {
        return GdtInterstitialHelper.getInstance().isAdValid();
    }

    public boolean isFullScreenInterstitialShowing() {
        return InterstitialAdManager.getInstance().isShowing();
    }

    public boolean isSplashReady() {
        return SplashAdManager.getInstance().isReady();
    }

    public boolean isInterstitialShowing() {
        return GdtInterstitialHelper.getInstance().isShowing();
    }

    public void loadInterstitialAd() {
        GdtInterstitialHelper.getInstance().loadAd();
    }

    public void loadFullScreenInterstitialAd() {
        InterstitialAdManager.getInstance().loadAd();
    }

    /**
     * Loads through the same helper as loadInterstitialAd, so both calls fill the same ad slot.
     */
    public void loadAppOpenAd() {
        GdtInterstitialHelper.getInstance().loadAd();
    }

    /**
     * Uses a fixed 30 s minimum interval and no callback, so the caller gets no completion signal.
     */
    public void showAppOpenAd(Activity activity) {
        GdtInterstitialHelper.getInstance().showAd(activity, 30L, null);
    }

    /**
     * Wraps the caller's callback so the follow-up in TimeoutCallback runs when the full-screen
     * interstitial finishes.
     */
    public void showFullScreenInterstitialAd(Activity activity, long minIntervalSeconds, AdCallback callback) {
        InterstitialAdManager.getInstance().showAd(activity, minIntervalSeconds, new TimeoutCallback(this, activity, minIntervalSeconds, callback));
    }

    /**
     * TimeoutCallback also calls this for the chained ad, passing the same minimum interval the
     * first show received.
     */
    public void showInterstitialAd(Activity activity, long minIntervalSeconds, AdCallback callback) {
        GdtInterstitialHelper.getInstance().showAd(activity, minIntervalSeconds, callback);
    }

}
