/*
 * Decides whether to show a full-screen ad each time the whole app returns to the foreground.
 * Activity callbacks keep currentActivity pointing at the last resumed activity. Process onResume
 * then runs a chain of guards: a one-shot skip flag, the first resume on MainActivity, no current
 * activity, a splash screen in front, another ad showing or a splash ad ready, and a background
 * stay of at most 5 s. If an interstitial is ready it is shown at once. Otherwise a load is
 * requested and readiness is polled every 200 ms for about 3 s.
 */
package com.peldevio.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import io.reactivex.disposables.Disposable;

import com.peldevio.MainApp;
import com.peldevio.ad.gdt.open.GdtSplashActivity;
import com.peldevio.business.main.MainActivity;

import splashbase.SplashBaseActivity;

import java.util.concurrent.TimeUnit;

import ad.AdManager;

import app.util.RxUtils;

import log.Logger;

import com.peldevio.ActivityTracker;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 应用打开广告管理器
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Only the very first process resume can be skipped, and only when MainActivity is in front;
     * it is cleared after that first resume either way.
     */
    private boolean firstResume = true;
    /**
     * ProcessLifecycleOwner.onResume 的下一次回调是否跳过
     */
    public static boolean skipNextResume;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Cleared on any activity's destroy, even one not in front, so it can be null while another
     * activity is visible; onResume checks for null.
     */
    private Activity currentActivity;

    /**
     * Needs MainApp.getInstance to be non-null, and each instance adds its own activity callbacks
     * and process observer.
     */
    public AppOpenManager() {
        //注册 ActivityLifecycleCallbacks
        MainApp mainApp = MainApp.getInstance();
        mainApp.registerActivityLifecycleCallbacks(this);

        //注册 ProcessLifecycleOwner
        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(this);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPreResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // The flag is used up once; setting it again skips exactly one more resume.
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }

        if (firstResume) {
            if (currentActivity instanceof MainActivity) {
                firstResume = false;
                Logger.log("AppOpenManager","onResume >>> isFirst && currentActivity instanceof MainActivity");
                return;
            }
        }

        // A first resume on any activity other than MainActivity still clears the flag and goes on
        // to the later checks.
        firstResume = false;

        if (currentActivity == null) {
            Logger.log("AppOpenManager","onResume >>> currentActivity == null");
            return;
        }

        Logger.log("AppOpenManager","onResume >>> currentActivity： " + currentActivity.getClass().getName());

        if (currentActivity instanceof SplashBaseActivity) {
            Logger.log("AppOpenManager","onResume >>> currentActivity instanceof SplashBaseActivity");
            return;
        }

        if (currentActivity instanceof GdtSplashActivity) {
            Logger.log("AppOpenManager","onResume >>> currentActivity instanceof GdtSplashActivity");
            return;
        }

        // Stops a new ad from overlapping a ready splash ad or an interstitial that is already
        // showing.
        if (AdManager.getInstance().isSplashReady() || AdManager.getInstance().isInterstitialShowing() || AdManager.getInstance().isFullScreenInterstitialShowing()) {
            Logger.logWarning("AppOpenManager","onResume >>> 前台广告不和正在展示的开屏或插屏重叠");
            return;
        }

        //前台切换小于5秒不展示广告
        if (System.currentTimeMillis() - ActivityTracker.lastPauseTime <= 5000) {
            Logger.log("AppOpenManager","onResume >>> 前后台切换小于5秒，不展示广告");
            return;
        }

        // Stops any earlier poller so two loops cannot both show an ad for the same return.
        RxUtils.disposeQuietly(adCheckDisposable);

        //如果开屏广告可用，展示开屏广告
        if (AdManager.getInstance().isInterstitialReady()) {
            Logger.log("AppOpenManager","onResume >>> 广告可用，准备展示...");
            AdManager.getInstance().showAppOpenAd(currentActivity);
            return;
        }

        //如果开屏广告不可用，准备去加载开屏广告
        Logger.log("AppOpenManager","onResume >>> 没有可用广告，准备加载...");
        // The interstitial is requested here, then startAdCheck waits for it to become ready.
        AdManager.getInstance().loadInterstitialAd();
        startAdCheck();
    }

    private Disposable adCheckDisposable;

    private void startAdCheck() {
        Observable.interval(200, TimeUnit.MILLISECONDS)
            .observeOn(scheduler.Schedulers.mainThread())
            .subscribe(new Observer<Long>() {
                void checkAd(Long tick) {
                    // Interval ticks start at 0 after 200 ms, so ticks 0 to 14 check readiness,
                    // and tick 15 at about 3200 ms stops polling with no ad shown.
                    if (tick * 200 >= 3000L) {
                        Logger.log("AppOpenManager","startAdCheck >> wait >= AD_CHECK_TIME_MAX");
                        RxUtils.disposeQuietly(adCheckDisposable);
                        return;
                    }
                    if (AdManager.getInstance().isInterstitialReady()) {
                        Logger.log("AppOpenManager","startAdCheck >> AdManager.isOpenAdAvailable()");
                        RxUtils.disposeQuietly(adCheckDisposable);
                        // Passes whatever activity was resumed most recently at this tick, which
                        // may differ from the one in front when polling began.
                        AdManager.getInstance().showAppOpenAd(getCurrentActivity());
                    }
                }
                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    // Stored so that both the timeout branch and a later onResume can stop this
                    // interval.
                    adCheckDisposable = disposable;
                }

                @Override
                public void onNext(@NonNull Long tick) {
                    checkAd(tick);
                }

                @Override
                public void onError(@NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }
}
