/*
 * Sets up process-wide services when the app starts, keeps a static handle to itself, and tracks
 * live activities. onCreate stores the instance first, then registers a process lifecycle observer
 * and these activity callbacks, then registers with the WeChat API and pre-initialises the
 * UMConfigure SDK. Ad setup and full SDK init run only once privacy consent is recorded. The
 * process observer records the foreground flag and the last pause time, which AppOpenManager
 * reads. When the count of live activities drops to zero, the AdFrequencyLimiter counters are
 * reset.
 */
package com.peldevio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.peldevio.ad.AppOpenManager;
import com.peldevio.business.main.MainActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

import app.ads.AdFrequencyLimiter;
import ad.AdManager;
import app.util.AppUtils;
import core.AppContext;
import log.Logger;
import config.Constants;
import prefs.PrefsUtils;
import io.reactivex.plugins.RxJavaPlugins;

public class MainApp extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Assigned in onCreate, so getContext and getInstance return null before that point.
     */
    private static MainApp instance;
    private AppOpenManager appOpenManager;
    /**
     * Weak references let destroyed activities be collected even if an entry lingers; entries are
     * added on create and removed by identity on destroy.
     */
    private final LinkedList<WeakReference<Activity>> activities = new LinkedList<>();
    public static Context getContext() {
        return instance;
    }
    public static MainApp getInstance() {
        return instance;
    }

    /**
     * 初始化友盟SDK
     */
    public static void initUmengSdk(Context context) {

        if (context == null) {
            return;
        }

        // Full init with the app key from resources and the channel "common"; onCreate calls this
        // only when AppUtils.isPrivacyAgreed returns true.
        UMConfigure.init(
                context,
                context.getString(R.string.umeng_app_key),
                "common", UMConfigure.DEVICE_TYPE_PHONE,
                ""
        );
    }

    /**
     * Creates an instance here only if onCreate has not already set one; each new AppOpenManager
     * registers its own lifecycle callbacks.
     */
    public AppOpenManager getAppOpenManager() {
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManager();
        }
        return appOpenManager;
    }


    public boolean hasMainActivity() {
        // Entries whose activity has been collected return null from get, which fails the
        // instanceof test.
        for (WeakReference<Activity> activityWeakReference : activities) {
            if (activityWeakReference.get() instanceof MainActivity) {
                return true;
            }
        }
        return false;
    }

    /**
     * 注册到微信
     */
    private void initWxApi () {
        // Reads the instance through getInstance, so this must run after onCreate has assigned
        // instance.
        String APP_ID = MainApp.getInstance().getString(R.string.wxapi_app_id);
        wxApi = WXAPIFactory.createWXAPI(MainApp.getInstance(), APP_ID, true);
        // 将该app注册到微信
        wxApi.registerApp(APP_ID);
    }

    private boolean isForeground;

    /**
     * Receives process-wide events from ProcessLifecycleOwner, not events from single activities.
     */
    class ApplicationObserver implements DefaultLifecycleObserver {

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {

        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {

        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            isForeground = true;
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            // AppOpenManager compares the resume time against this value and shows no ad if at
            // most 5000 ms have passed.
            ActivityTracker.lastPauseTime = System.currentTimeMillis();
            isForeground = false;
            // Starts loading an interstitial while in the background, so one may be ready when
            // the app comes back.
            AdManager.getInstance().loadInterstitialAd();
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {

        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because initWxApi and the AppOpenManager constructor both call
        // getInstance.
        instance = this;
        AppContext.init(this);

        Logger.setEnabled(false);

        //异常捕获
        RxJavaPlugins.setErrorHandler(throwable -> {
        });

        // Defaults to true when the key has never been stored.
        ActivityTracker.isFirstOpen = PrefsUtils.getBoolean(Constants.SP_NAME, "is_first_open", true);

        //0. 注册应用生命周期
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());

        //1. 注册 ActivityLifecycleCallbacks
        registerActivityLifecycleCallbacks(this);

        //2. 注册到微信
        initWxApi();
        //3. 初始化友盟SDK
        // 是否开启日志，true为开启，false为关闭
        UMConfigure.setLogEnabled(false);
        // 页面数据采集模式：手动埋点
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        // 预初始化
        UMConfigure.preInit(
                this,
                //运行时获取友盟AppKey，是字符串
                getString(R.string.umeng_app_key),
                // 渠道名称
                "common"
        );
        // 初始化广告
        if (AppUtils.isPrivacyAgreed()) {
            AdManager.getInstance().init();
            initUmengSdk(this);
        }

        // Created only after instance is set, because the constructor registers itself through
        // MainApp.getInstance.
        appOpenManager =  new AppOpenManager();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }


    private IWXAPI wxApi;
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(new WeakReference<>(activity));
        // Counted on each create whether or not the list entry is later found, so the count
        // follows create/destroy pairs alone.
        ActivityTracker.aliveCount.incrementAndGet();
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> activityWeakReference = iterator.next();
            // Matches by identity and keeps scanning the whole list, so duplicate entries for one
            // activity are all removed.
            if (activityWeakReference.get() == activity) {
                iterator.remove();
            }
        }
        ActivityTracker.aliveCount.decrementAndGet();
        // For example, two activities created give a count of 2, and after both are destroyed it
        // reaches 0, so the load, request and impression counters start over.
        if (ActivityTracker.aliveCount.get() == 0) {
            AdFrequencyLimiter.loadCount.set(0);
            AdFrequencyLimiter.resetRequests();
            AdFrequencyLimiter.resetImpressions();
        }
    }
}
