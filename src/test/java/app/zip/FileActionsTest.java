/*
 * Robolectric tests of the file actions on real files in a temporary folder. Rename and delete are
 * driven through their dialogs, deleteFiles is run on a nested folder, and share and open are
 * checked by the chooser intent the activity was asked to start. rename() plays the user: it types
 * the name, taps the positive button, runs the queued main-looper work and returns what the
 * callback received.
 */
package app.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.peldevio.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;


@RunWith(RobolectricTestRunner.class)
public class FileActionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private File[] rename(File file, String newName) {
        // Stays null when the callback never fires, which is how the tests detect a refused
        // rename.
        final File[] renamed = new File[1];
        FileActions.showRenameDialog(activity, file, f -> renamed[0] = f);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_input)).setText(newName);
        dialog.findViewById(R.id.tv_positive).performClick();
        // Runs the work the click queued on the main looper before the array is read.
        shadowOf(Looper.getMainLooper()).idle();
        return renamed;
    }

    @Test
    public void renameChangesTheFileOnDisk() throws Exception {
        File file = tmp.newFile("a.txt");
        File[] renamed = rename(file, "b.txt");
        assertFalse(file.exists());
        // The renamed file stays in the same folder; only its name changes.
        assertEquals(new File(tmp.getRoot(), "b.txt"), renamed[0]);
        assertTrue(renamed[0].exists());
    }

    @Test
    public void takenOrEmptyNameLeavesTheFile() throws Exception {
        File file = tmp.newFile("a.txt");
        File other = tmp.newFile("b.txt");
        // The content lets the test tell whether b.txt was overwritten by the refused rename.
        Files.write(other.toPath(), "keep".getBytes());
        // A taken name and an empty name both end without the callback, so the slot stays null.
        assertEquals(null, rename(file, "b.txt")[0]);
        assertEquals(null, rename(file, "")[0]);
        assertTrue(file.exists());
        assertEquals("keep", new String(Files.readAllBytes(other.toPath())));
    }

    @Test
    public void deleteRemovesFilesAndFolders() throws Exception {
        File file = tmp.newFile("x.txt");
        File dir = tmp.newFolder("d", "e");
        new File(dir, "f.txt").createNewFile();
        // Passing folder d removes the nested e and its f.txt as well.
        FileActions.deleteFiles(Arrays.asList(file, new File(tmp.getRoot(), "d")));
        assertFalse(file.exists());
        assertFalse(new File(tmp.getRoot(), "d").exists());
    }

    @Test
    public void deleteConfirmShowsNoTipUntilItDeletes() throws Exception {
        File file = tmp.newFile("x.txt");
        FileActions.showDeleteConfirm(activity, file, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.view.View tip = dialog.findViewById(R.id.tv_del_tip);
        assertFalse(tip.isShown());
        dialog.findViewById(R.id.tv_positive).performClick();
        // The tip shows as soon as the button is tapped, but the file is gone only after the
        // looper runs, so the deletion itself is queued.
        assertTrue(tip.isShown());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
    }

    @Test
    public void shareSendsTheContentUri() throws Exception {
        File file = tmp.newFile("pic.jpg");
        FileInfoDialog.shareFile(activity, file);
        // The started activity is a chooser; the actual send intent sits in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared as a content URI from the app's provider, not as a file URI.
        assertEquals("content", uri.getScheme());
        assertEquals("com.peldevio.zipunzip.provider", uri.getAuthority());
    }

    @Test
    public void openWithViewsTheFileByItsType() throws Exception {
        // The mapping is registered so the type lookup for the pdf extension has an answer in this
        // sandbox.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        File file = tmp.newFile("doc.pdf");
        FileActions.openFile(activity, file);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.peldevio.zipunzip.provider", view.getData().getAuthority());
    }
}
