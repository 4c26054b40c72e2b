/*
 * Keeps one shared manager that fetches a full-screen splash ad and later shows it in a caller's
 * container. loadAd must run before showAd, since isReady is false until the ad object exists,
 * while the manager is disabled, or when the SDK reports the ad invalid. showAd either calls
 * onAdFinished right away or stores the listener so the ad's dismissal callback can call it.
 */
package app.splash;

import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

import core.AppContext;

import ad.AdListener;

import adbase.BaseAd;

import ad.config.AdConfig;

/**
 * 开屏广告管理类
 */
public class SplashAdManager extends BaseAd {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile SplashAdManager instance;
    public SplashAdManager() {
        super();
        adConfig = AdConfig.getInstance();
    }
    public static SplashAdManager getInstance() {
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                // Checked again under the lock so two threads racing past the first check create
                // only one manager.
                if (instance == null) {
                    instance = new SplashAdManager();
                }
            }
        }
        return instance;
    }
    /**
     * Set by showAd and read on dismissal; it is never cleared, so the last stored listener
     * receives any later dismissal.
     */
    public AdListener listener;
    //获取广告是否关闭
    @Override
    public boolean isDisabled() {
        return disabled;
    }

    /**
     * Fetches a splash ad; GdtSplashActivity shows it once it is ready, and its dismissal tells
     * the listener that showAd was given.
     */
    public void loadAd() {
        // Each call replaces any earlier ad object.
        ad = new SplashAD(AppContext.get(), AdConfig.getSplashPosId(), new SplashADListener() {
            @Override
            public void onADLoaded(long expireTimestamp) {
            }

            @Override
            public void onADPresent() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADDismissed() {
                if (listener != null) {
                    listener.onAdFinished();
                }
            }
        });
        ((SplashAD) ad).fetchFullScreenAdOnly();
    }

    /**
     * @return 是否有可用广告源
     */
    public boolean isReady() {
        if(ad == null) return false;


        if (isDisabled()) {
            return false;
        }
        return ((SplashAD)ad).isValid();
    }
    /**
     * 显示开屏广告
     *
     * @param container 广告容器
     * @param listener 广告回调
     */
    public void showAd(ViewGroup container,AdListener listener){

        // When nothing can be shown the caller still gets onAdFinished, so a flow waiting on it
        // can continue.
        if (!isReady()) {
            if(listener != null) {
                listener.onAdFinished();
            }
            return;
        }
        // Stored before showing so that the dismissal callback reaches this caller.
        this.listener = listener;
        ((SplashAD) ad).showFullScreenAd(container);
    }
}
