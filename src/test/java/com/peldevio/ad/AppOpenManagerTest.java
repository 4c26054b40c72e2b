package com.peldevio.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.peldevio.MainApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ad.AdManager;
import ad.interstitial.GdtInterstitialHelper;
import ad.interstitial.InterstitialAdManager;
import app.ads.AdFrequencyLimiter;
import config.Constants;
import prefs.PrefsUtils;
import v3.ActivityTracker;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    private AppOpenManager appOpenManager;

    @Before
    public void setUp() {
        GdtInterstitialHelper.instance = null;
        InterstitialAdManager.instance = null;
        AdFrequencyLimiter.lastShownTime = 0;
        AppOpenManager.skipNextResume = false;
        PrefsUtils.put(Constants.SP_NAME, "enter_agree", true);
        AdManager.getInstance().init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().resumeAds(activity);
        idle();
        appOpenManager = MainApp.getInstance().getAppOpenManager();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void returnToAppAfter(long pausedMillis) {
        ActivityTracker.lastPauseTime = System.currentTimeMillis() - pausedMillis;
        appOpenManager.onResume(ProcessLifecycleOwner.get());
        idle();
    }

    @Test
    public void returnAfterPauseIntervalShowsAppOpenAdAndQuickReturnDoesNot() {
        AdManager.getInstance().loadRewardAd();
        idle();
        assertTrue(AdManager.getInstance().isRewardReady());

        returnToAppAfter(2000);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        returnToAppAfter(6000);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void returnWithNoAdReadyLoadsOneAndShowsItWhenLoaded() throws InterruptedException {
        returnToAppAfter(6000);
        // The readiness check ticks every 200 ms off the main thread and shows the ad on it.
        for (int i = 0; i < 30 && ShadowDialog.getShownDialogs().isEmpty(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void returnAfterLeavingForAnAdClickShowsNoAd() {
        AdManager.getInstance().loadRewardAd();
        idle();
        AppOpenManager.skipNextResume = true;
        returnToAppAfter(6000);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        returnToAppAfter(6000);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
