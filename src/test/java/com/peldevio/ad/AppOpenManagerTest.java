package com.peldevio.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.widget.FrameLayout;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.peldevio.MainApp;
import com.peldevio.business.main.MainActivity;
import com.peldevio.business.main.MainScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import ad.AdManager;
import ad.interstitial.GdtInterstitialHelper;
import ad.interstitial.InterstitialAdManager;
import app.ads.AdFrequencyLimiter;
import app.splash.SplashAdManager;
import config.Constants;
import prefs.PrefsUtils;
import com.peldevio.ActivityTracker;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    private AppOpenManager appOpenManager;

    @Before
    public void setUp() {
        GdtInterstitialHelper.instance = null;
        InterstitialAdManager.instance = null;
        AdFrequencyLimiter.lastClosedTime = 0;
        // Cleared, so a flag left by the ad-click test cannot skip this test's first return.
        AppOpenManager.skipNextResume = false;
        // Consent is stored before init, as the consent dialog does.
        PrefsUtils.put(Constants.SP_NAME, "enter_agree", true);
        SplashAdManager.instance = null;
        AdManager.getInstance().init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().resumeAds(activity);
        idle();
        // The cold start has shown its splash ad.
        SplashAdManager.getInstance().showAd(new FrameLayout(activity), null);
        appOpenManager = MainApp.getInstance().getAppOpenManager();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void returnToAppAfter(long pausedMillis) {
        // Backdates the last pause, so the return looks like pausedMillis spent in the background.
        ActivityTracker.lastPauseTime = System.currentTimeMillis() - pausedMillis;
        appOpenManager.onResume(ProcessLifecycleOwner.get());
        idle();
    }

    @Test
    public void returnAfterPauseIntervalShowsAppOpenAdAndQuickReturnDoesNot() {
        AdManager.getInstance().loadInterstitialAd();
        idle();
        assertTrue(AdManager.getInstance().isInterstitialReady());

        // 2 s is under the interval and 6 s is over it; only the second return shows the ready
        // interstitial.
        returnToAppAfter(2000);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        returnToAppAfter(6000);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /*
     * ProcessLifecycleOwner is one per process, but the host makes a new application for each test:
     * the other tests' applications have left their observers on it. A graphics mode no other test
     * uses gives this test a sandbox of its own, with one application as on a device.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void theProcessLifecycleRecordsTheBackgroundAndShowsTheAdOnlyAfterTheInterval() throws Exception {
        // The host's part: Android creates the manifest's content providers as the process starts.
        Context app = RuntimeEnvironment.getApplication();
        // Every provider class the manifest names must be on the test classpath; the cast is
        // unchecked.
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
        }
        MainScreenTest.hostMapsTheAppUid();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Dialogs shown at startup are counted, so only dialogs added by the returns are asserted.
        int shown = ShadowDialog.getShownDialogs().size();

        long left = System.currentTimeMillis();
        toBackground(main);
        // The pause time comes from the real lifecycle, so it is no earlier than the moment of
        // leaving.
        assertTrue(ActivityTracker.lastPauseTime >= left);
        assertTrue(AdManager.getInstance().isInterstitialReady());
        main.start().resume();
        idle();
        // A return right away shows nothing, although an interstitial is ready.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        toBackground(main);
        ActivityTracker.lastPauseTime -= 6000; // six seconds in the background
        main.start().resume();
        idle();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    /** The app's only screen leaves; ProcessLifecycleOwner reports it 700 ms after it paused. */
    private static void toBackground(ActivityController<MainActivity> screen) {
        screen.pause().stop();
        // idleFor runs the delayed callbacks that fall within the 700 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    @Test
    public void returnWithNoAdReadyLoadsOneAndShowsItWhenLoaded() throws InterruptedException {
        // No interstitial was loaded in this test, so the return itself has to start a load.
        returnToAppAfter(6000);
        // The readiness check ticks every 200 ms off the main thread and shows the ad on it.
        for (int i = 0; i < 30 && ShadowDialog.getShownDialogs().isEmpty(); i++) {
            // A real sleep, because the check runs on another thread that idling the looper does
            // not advance.
            Thread.sleep(100);
            idle();
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void returnAfterLeavingForAnAdClickShowsNoAd() {
        AdManager.getInstance().loadInterstitialAd();
        idle();
        // Set as after leaving through an ad click; the first return uses it up.
        AppOpenManager.skipNextResume = true;
        returnToAppAfter(6000);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // With the flag spent and the ad still loaded, the second return shows it.
        returnToAppAfter(6000);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
