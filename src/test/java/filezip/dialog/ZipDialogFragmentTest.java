/*
 * Shows ZipDialogFragment for one temp text file in a bare AppCompatActivity. Pressing
 * tv_zip_direct must write a non-empty .zip into ZipPaths.getZipRecordsDir() and start
 * FileOprResultActivity with that path. With encryption on and a blank password, the not_empty
 * toast must appear, the dialog must stay, and no activity may start. Trampoline schedulers make
 * compression and its result delivery synchronous within the click.
 */
package filezip.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.peldevio.R;
import com.peldevio.business.result.FileOprResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.zip.ZipPaths;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ZipDialogFragmentTest {

    private AppCompatActivity activity;
    private ZipDialogFragment dialog;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The file is given content so the resulting zip has data to hold.
        File file = Files.createTempFile("report", ".txt").toFile();
        Files.write(file.toPath(), "some text".getBytes("UTF-8"));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = ZipDialogFragment.newInstance(paths);
        dialog.show(activity.getSupportFragmentManager(), "zip");
        // Idling commits the fragment transaction, so requireView works in the tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void confirmWritesTheZipAndOpensTheResultPage() {
        dialog.requireView().findViewById(R.id.tv_zip_direct).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity returns and removes the next recorded start intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FileOprResultActivity.class.getName(), next.getComponent().getClassName());
        File zip = new File(next.getStringExtra("key_ext_file_path"));
        // The zip's parent folder must be the records directory.
        assertEquals(new File(ZipPaths.getZipRecordsDir()), zip.getParentFile());
        assertTrue(zip.getName().endsWith(".zip") && zip.length() > 0);
    }

    @Test
    public void emptyPasswordWithEncryptionOnIsRefused() {
        // The click toggles cb_encrypt; the test relies on this turning encryption on.
        dialog.requireView().findViewById(R.id.cb_encrypt).performClick();
        ((EditText) dialog.requireView().findViewById(R.id.edt_psw)).setText("   ");
        dialog.requireView().findViewById(R.id.tv_zip_direct).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.not_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        // No start was recorded, so the refusal stopped before compressing or navigating.
        assertFalse(shadowOf(activity).getNextStartedActivity() != null);
    }
}
