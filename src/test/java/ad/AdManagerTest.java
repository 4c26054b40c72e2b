/*
 * Robolectric tests that drive AdManager's interstitial, full-screen and native ad paths on a
 * plain activity. They check three things through the dialogs Robolectric records and the helpers'
 * readiness flags: consent gates every load, a minimum interval holds between shows, and a loaded
 * or unseen ad is not thrown away. Each test starts from reset singletons and a zero close time.
 * Each call is followed by idle(), so the load, show and close work it posted has run before the
 * asserts.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ad.interstitial.GdtInterstitialHelper;
import ad.interstitial.InterstitialAdManager;
import app.splash.SplashAdManager;
import app.ad.GdtNativeAdHelper;
import app.ads.AdFrequencyLimiter;
import app.util.AppUtils;
import config.Constants;
import prefs.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private Activity activity;

    @Before
    public void setUp() {
        // The helpers are process-wide singletons; each test starts with fresh ones.
        GdtInterstitialHelper.instance = null;
        InterstitialAdManager.instance = null;
        SplashAdManager.instance = null;
        // A close time of zero stands for no earlier close, so the first show in a test is never
        // held back by the interval.
        AdFrequencyLimiter.lastClosedTime = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().resumeAds(activity);
    }

    /**
     * Runs everything posted to the main looper so far; the tests wait for ad callbacks this way
     * rather than by sleeping.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the consent dialog does on agree: store the consent, then start the ads. */
    private static void agreeToPrivacy() {
        // The consent flag is written before init() is called, the same order the consent dialog
        // keeps.
        PrefsUtils.put(Constants.SP_NAME, "enter_agree", true);
        AdManager.getInstance().init();
        idle();
    }

    @Test
    public void interstitialShownTwiceWithinIntervalIsShownOnce() {
        agreeToPrivacy();
        // A one-element array lets the anonymous callback count onFinish calls, since a captured
        // local must be effectively final.
        int[] finished = new int[1];
        AdCallback callback = new AdCallback() {
            @Override
            public void onFinish() {
                finished[0]++;
            }

            @Override
            public void onTimeout() {
            }
        };

        AdManager.getInstance().loadFullScreenInterstitialAd();
        idle();
        AdManager.getInstance().showFullScreenInterstitialAd(activity, 5L, callback);
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The dialog is up but onFinish has not fired: the callback waits for the close, not for
        // the show.
        assertEquals(0, finished[0]);
        ad.dismiss();
        idle();
        assertEquals(1, finished[0]);

        AdManager.getInstance().loadFullScreenInterstitialAd();
        idle();
        // The ad is loaded, so the show below is skipped because of the interval, not for lack of
        // an ad.
        assertTrue(InterstitialAdManager.getInstance().isAdValid());
        AdManager.getInstance().showFullScreenInterstitialAd(activity, 5L, callback);
        idle();
        // getShownDialogs counts every dialog shown since the test began, so 1 means the second
        // show put up nothing new.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The caller's flow goes on although no ad was shown.
        assertEquals(2, finished[0]);

        // Once the interval has passed, the loaded ad is shown.
        AdFrequencyLimiter.lastClosedTime -= 6000;
        AdManager.getInstance().showFullScreenInterstitialAd(activity, 5L, callback);
        idle();
        // Cumulative count again: 2 means exactly one new dialog, shown once the close was moved
        // 6000 ms into the past.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void anAdLoadedWhileAnotherIsOnScreenOutlivesItsClose() {
        agreeToPrivacy();
        AdManager.getInstance().loadInterstitialAd();
        idle();
        AdManager.getInstance().showInterstitialAd(activity, 5L, null);
        idle();
        AdManager.getInstance().loadInterstitialAd();
        idle();
        // Closing the first ad must not clear the second one, which was loaded while the first was
        // on screen.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertTrue(AdManager.getInstance().isInterstitialReady());
    }

    @Test
    public void aNativeAdNotSeenYetIsNotReplaced() {
        agreeToPrivacy();
        FrameLayout slot = new FrameLayout(activity);
        activity.setContentView(slot);
        GdtNativeAdHelper nativeAd = new GdtNativeAdHelper(activity, "fm_main_home");
        nativeAd.loadAd(slot, null);
        idle();
        assertTrue(nativeAd.exposed);

        // The slot leaves the screen; 45 s after that exposure the refresh loads a new ad, unseen.
        activity.setContentView(new FrameLayout(activity));
        // Moves the exposure 46000 ms back, one second past the 45 s age, so this refresh replaces
        // the ad that was seen.
        nativeAd.lastExposureTime -= 46000;
        nativeAd.refreshAd(slot, null);
        idle();
        // The slot is off screen now, so this new ad is never exposed.
        View unseen = slot.getChildAt(0);
        nativeAd.refreshAd(slot, null);
        idle();
        // The second refresh keeps the very same view, although the last exposure time is still
        // more than 45 s old.
        assertSame(unseen, slot.getChildAt(0));
    }

    @Test
    public void noAdLoadsBeforeConsent() {
        assertFalse(AppUtils.isPrivacyAgreed());
        FrameLayout slot = new FrameLayout(activity);
        GdtNativeAdHelper nativeAd = new GdtNativeAdHelper(activity, "fm_main_home");

        AdManager.getInstance().loadFullScreenInterstitialAd();
        AdManager.getInstance().loadInterstitialAd();
        nativeAd.loadAd(slot, null);
        idle();
        assertFalse(AdManager.getInstance().isInterstitialReady());
        assertFalse(InterstitialAdManager.getInstance().isAdValid());
        assertFalse(AdManager.getInstance().isSplashReady());
        // The native load added no view to the slot.
        assertEquals(0, slot.getChildCount());
        AdManager.getInstance().showFullScreenInterstitialAd(activity, 5L, null);
        AdManager.getInstance().showInterstitialAd(activity, 5L, null);
        idle();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // The same calls after consent load every format; a failed native load may be retried.
        agreeToPrivacy();
        AdManager.getInstance().loadFullScreenInterstitialAd();
        AdManager.getInstance().loadInterstitialAd();
        nativeAd.refreshAd(slot, null);
        idle();
        assertTrue(AdManager.getInstance().isInterstitialReady());
        assertTrue(InterstitialAdManager.getInstance().isAdValid());
        // The test never loads a splash ad itself, so this readiness comes from the init() call in
        // agreeToPrivacy.
        assertTrue(AdManager.getInstance().isSplashReady());
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof NativeExpressADView);
    }
}
