/*
 * run() works in one pass: it prepares the host, chooses the intent, resolves it through the
 * package manager, starts the activity with start() and follows its follow-ups, then idles, prints
 * and draws. start() turns an intent's component class name into an activity built and set up by
 * Robolectric. printTexts() walks the visible view tree depth-first.
 */
package com.peldevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The run command (see README): starts the app the way Android does, MainApp and then the
 * manifest's launcher activity with a launcher intent, follows the activities it starts, prints
 * the activity in front with the texts it shows and saves target/screenshot.png. With
 * -Dapp.file=PATH the activity that the manifest names for viewing that file gets the VIEW intent
 * that another app opening it would send. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        // The host's part: Android maps the app's uid to its package, which storage checks read.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setPackagesForUid(android.os.Process.myUid(), RuntimeEnvironment.getApplication().getPackageName());
        // Registers an external storage directory named sdcard, so code that asks for external
        // storage finds one.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String file = System.getProperty("app.file");
        if (file != null && !file.isEmpty()) {
            // The extension is lowercased so that "PDF" and "pdf" look up the same type; an
            // unknown extension gives a null type.
            String type = android.webkit.MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(app.zip.FileActions.getNameExtension(file).toLowerCase());
            launch = new Intent(Intent.ACTION_VIEW).setDataAndType(android.net.Uri.fromFile(new File(file).getAbsoluteFile()), type);
        }
        // setPackage limits the lookup to this app's activities; get(0) throws if none of them
        // matches.
        launch.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // Makes the intent explicit, since start() reads the class name from its component.
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity front = start(launch);
        // At most ten hops, so two activities that keep starting each other end the loop instead
        // of running forever.
        for (int i = 0; i < 10; i++) {
            Intent next = shadowOf(front).getNextStartedActivity();
            // An intent without a component, such as a chooser, is not followed.
            if (next == null || next.getComponent() == null) {
                break;
            }
            front = start(next);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("Activity in front: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is printed and drawn.
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            System.out.println("Dialog:");
            printTexts(dialogRoot);
        }
        // Math.max(1, ...) keeps the bitmap at least 1x1, because createBitmap rejects a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogRoot != null) {
            // Dims the activity with translucent black (alpha 0x66 of 255) before the dialog is
            // drawn on top.
            canvas.drawARGB(0x66, 0, 0, 0);
            canvas.save();
            // Centres the dialog: a 1080-wide root with a 900-wide dialog gives an x offset of 90.
            // restore() undoes the shift.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
