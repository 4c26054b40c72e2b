/*
 * Drives the app's entry path under Robolectric: the splash activity with its consent dialog, the
 * main screen it starts, the splash ad shown above it, and the handling of files that other apps
 * ask to view. Before each test, the process uid is mapped to the app package and an external
 * directory is added. Most tests then go through startAfterConsent, which clicks agree, idles the
 * main looper and builds MainActivity from the intent the splash started. The splash starts two
 * activities, the ad first and the main screen second. mainUnderTheSplashAd takes them in that
 * order and keeps the ad intent in a field for the ad test.
 */
package com.peldevio.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.R;
import com.peldevio.ad.gdt.open.GdtSplashActivity;
import com.peldevio.business.external_devices.ExternalDevicesActivity;
import com.peldevio.business.splash.SplashActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;
import app.zip.ZipPaths;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        hostMapsTheAppUid();
    }

    /** What the main screen needs of the host: the app's uid mapped to its package, and a storage volume. */
    public static void hostMapsTheAppUid() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Registers the app's package as the package for this process's uid in the shadow package
        // manager.
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
    }

    /**
     * Requires that consent was not yet given, since the consent dialog must be the latest dialog
     * and must be showing.
     */
    private MainActivity startAfterConsent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("consent dialog", dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        // The click's effects are only checked after the main looper is idled, so work the click
        // posts has run before the consent flag and the splash's finishing are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppUtils.isPrivacyAgreed());
        assertTrue(splash.isFinishing());
        // The main screen is built from the intent the splash actually started, so any extras the
        // splash put on it reach the activity.
        return Robolectric.buildActivity(MainActivity.class, mainUnderTheSplashAd(splash)).setup().get();
    }

    /** The splash routes to the main screen and starts the splash ad over it (in front). */
    private Intent mainUnderTheSplashAd(SplashActivity splash) {
        // getNextStartedActivity takes started intents in start order, so the ad intent must come
        // first and the main intent second. Reading them in the other order fails the class-name
        // checks. This call also sets splashAd.
        splashAd = shadowOf(splash).getNextStartedActivity();
        assertEquals(GdtSplashActivity.class.getName(), splashAd.getComponent().getClassName());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The ad intent from the latest call to mainUnderTheSplashAd; it is null until a test has made
     * that call.
     */
    private Intent splashAd;

    @Test
    public void freshStartAsksConsentThenShowsThreeTabs() {
        MainActivity main = startAfterConsent();
        // Each pager title view of the indicator is a layout that holds a CheckBox with id
        // check_title; the loop compares its text with the three tab titles in order.
        CommonNavigator navigator = (CommonNavigator) main.getBinding().indicator.getNavigator();
        String[] titles = {main.getString(R.string.tab_all_file), main.getString(R.string.tab_mine), main.getString(R.string.tab_explore)};
        assertEquals(3, main.getTabs().size());
        for (int i = 0; i < 3; i++) {
            CheckBox title = ((android.view.View) navigator.getPagerTitleView(i)).findViewById(R.id.check_title);
            assertEquals(titles[i], title.getText().toString());
        }
    }

    @Test
    public void homeTabAdSlotHoldsTheNativeAdAfterConsent() {
        MainActivity main = startAfterConsent();
        // A second idle lets the ad callbacks posted during setup run before the slot is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup slot = main.getTabs().get(0).getView().findViewById(R.id.ad_container);
        assertEquals(1, slot.getChildCount());
        // The slot must hold exactly one child, and that child must be the ad SDK's native express
        // view.
        assertTrue(slot.getChildAt(0) instanceof com.qq.e.ads.nativ.NativeExpressADView);
    }

    /** Another app asks Android to view the file; the manifest decides who answers. */
    private SplashActivity openFromAnotherApp(String name, String type, boolean exists) throws Exception {
        // Consent is marked as given up front, unlike in startAfterConsent, so these tests go
        // straight to the file handling.
        AppUtils.setPrivacyAgreed();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), name);
        if (exists) {
            // Creating the file, even empty, is all that separates the existing case from the
            // missing one.
            new FileOutputStream(file).close();
        }
        // setDataAndType sets the uri and the MIME type together; calling setData and setType one
        // after the other would clear whichever was set first.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(android.net.Uri.fromFile(file), type);
        List<android.content.pm.ResolveInfo> apps = app.getPackageManager().queryIntentActivities(view, 0);
        // Resolves the view intent against the manifest: exactly one activity may answer it, and
        // it must be SplashActivity.
        assertEquals(1, apps.size());
        assertEquals(SplashActivity.class.getName(), apps.get(0).activityInfo.name);
        // The splash is built with the view intent as its launch intent, as when another app opens
        // the file.
        return Robolectric.buildActivity(SplashActivity.class, view).setup().get();
    }

    @Test
    public void anAudioFileFromAnotherAppPlaysInTheMainScreensOverlay() throws Exception {
        SplashActivity splash = openFromAnotherApp("song.wav", "audio/x-wav", true);
        // For an existing audio file the splash finishes at once and hands over to the main
        // screen, whose overlay is then checked.
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainUnderTheSplashAd(splash)).setup().get();
        android.view.View overlay = main.findViewById(R.id.audioPlayer);
        assertEquals(android.view.View.VISIBLE, overlay.getVisibility());
        assertEquals("song.wav", ((TextView) overlay.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aMissingAudioFileFromAnotherAppOnlyShowsTheToast() throws Exception {
        SplashActivity splash = openFromAnotherApp("gone.wav", "audio/x-wav", false);
        assertEquals(splash.getString(R.string.file_not_exists), ShadowToast.getTextOfLatestToast());
        // Drains every intent the splash started; none of them may open the main screen, and an
        // empty queue passes.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertFalse(MainActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void aDocumentFromAnotherAppKeepsItsPromptUntilAnswered() throws Exception {
        SplashActivity splash = openFromAnotherApp("report.docx",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", true);
        // With consent already given, the latest dialog is the document prompt, and the splash
        // stays open while it shows.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertFalse(splash.isFinishing());
        // The negative button closes the prompt; the splash finishes only once the main looper has
        // run the posted work.
        prompt.findViewById(R.id.tv_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aColdStartShowsTheSplashAdOverTheMainScreenUntilItIsDismissed() {
        MainActivity main = startAfterConsent();
        // The ad activity is built from the intent captured in mainUnderTheSplashAd during
        // startAfterConsent.
        GdtSplashActivity ad = Robolectric.buildActivity(GdtSplashActivity.class, splashAd).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup container = ad.findViewById(R.id.splash_container);
        // After idling, the loaded ad view is the only child of splash_container, and the ad
        // screen stays open until it is dismissed.
        assertEquals(1, container.getChildCount());
        assertFalse(ad.isFinishing());

        // Clicking the ad view finishes the ad activity while the main screen beneath it stays.
        container.getChildAt(0).performClick();
        assertTrue(ad.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void disagreeingLeavesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Tapping disagree must leave consent unset, finish the splash, and start no activity at
        // all; getNextStartedActivity returns null when nothing was started.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppUtils.isPrivacyAgreed());
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void recordsTabListsAnArchiveOfTheRecordsFolder() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Sets the all-files-access app op to allowed for this uid and package before the main
        // screen is built.
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        // mkdirs returns false when the folder already exists, so isDirectory accepts that case
        // too.
        File dir = new File(ZipPaths.getZipRecordsDir());
        assertTrue(dir.mkdirs() || dir.isDirectory());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photos.zip"))) {
            out.write(new byte[]{1, 2, 3});
        }
        MainActivity main = startAfterConsent();
        // Switching pages without smooth scrolling avoids an animation; the idle then lets the
        // records tab load.
        main.getBinding().pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.getTabs().get(1).getView().findViewById(R.id.rv_file_list);
        // measure(0, 0) passes unspecified specs, and layout then gives the list a 1000 by 2000
        // box.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        boolean listed = false;
        for (model.FileItem item : ((app.filebrowser.adapter.FileAdapter) list.getAdapter()).getData()) {
            // The adapter's data is checked, not the bound rows; the flag turns true on the first
            // entry named photos.zip and stays true.
            listed |= item.file.getName().equals("photos.zip");
        }
        assertTrue(listed);
    }

    @Test
    public void homeCategoryListShowsBothCategories() {
        MainActivity main = startAfterConsent();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.getTabs().get(0).getView().findViewById(R.id.rv_category);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            // Only rows with a height that end inside the list's height count as shown, and the
            // order must be zip records first, then unzip records.
            if (row.getHeight() > 0 && row.getBottom() <= list.getHeight()) {
                shown.add(((TextView) row.findViewById(R.id.tvName)).getText().toString());
            }
        }
        assertEquals(Arrays.asList(main.getString(R.string.zip_records), main.getString(R.string.unzip_records)), shown);
    }

    @Test
    public void storageDevicesEntryOnHomeStartsTheDevicesScreen() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        MainActivity main = startAfterConsent();
        shadowOf(Looper.getMainLooper()).idle();
        // The entries in rv_video are TextViews; the one whose text is the local device label gets
        // clicked.
        RecyclerView entries = main.getTabs().get(0).getView().findViewById(R.id.rv_video);
        for (int i = 0; i < entries.getChildCount(); i++) {
            TextView entry = (TextView) entries.getChildAt(i);
            if (entry.getText().toString().equals(main.getString(R.string.local_device))) {
                entry.performClick();
            }
        }
        // If no entry matched the label, no activity was started, and assertNotNull fails.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ExternalDevicesActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void oneBackPressShowsTheToastAndStays() {
        MainActivity main = startAfterConsent();
        // One back press must only post the press-twice toast; the activity is not finishing after
        // the looper idles.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.press_twice_back_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
