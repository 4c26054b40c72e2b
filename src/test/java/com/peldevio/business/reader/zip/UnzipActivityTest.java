/*
 * Drives UnzipActivity on archives built by FileZipVm.compress from a small source tree (a.txt and
 * docs/c.txt), and on a RAR taken from test resources. The tests check that extracted files match
 * their sources through FileZipVmTest.tree, that the result list opens a folder and returns on
 * back, that encrypted zip and 7z archives prompt for passwords, and that a corrupt file takes the
 * failure path. The io, computation and main-thread schedulers are all trampolined, so status is
 * final once the main looper is idled. Status comes from the view model's LiveData: 1 for success,
 * 2 for failure, Resource.PWD_ERROR after a wrong zip password.
 */
package com.peldevio.business.reader.zip;

import static com.peldevio.business.doc.dir.FileDirActivityTest.names;
import static com.peldevio.business.doc.dir.FileDirActivityTest.row;
import static com.peldevio.business.zip.ing.FileZipVmTest.tree;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.peldevio.R;
import com.peldevio.business.zip.ing.FileZipVm;
import com.peldevio.view.dialog.ConfirmDialog;
import com.peldevio.view.dialog.InputDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;


import base.Resource;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import options.ArchiveOptions;

@RunWith(RobolectricTestRunner.class)
public class UnzipActivityTest {

    /**
     * Temp directory holding the source files; tree(work) is the expected result of each
     * extraction.
     */
    private File work;
    /**
     * Inputs handed to compress; the encrypted-7z test narrows this before building its archive.
     */
    private List<File> sources;

    @Before
    public void setUp() throws Exception {
        // Extraction, the 1.6 s delay and delivery all run in the calling thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        work = Files.createTempDirectory("src").toFile();
        write("a.txt", "alpha");
        write("docs/c.txt", "in folder");
        // The folder is passed as a whole, so docs/c.txt goes in under its relative path.
        sources = Arrays.asList(new File(work, "a.txt"), new File(work, "docs"));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void zip7zTarAndRarExtractToTheFilesTheyHold() throws Exception {
        // A new activity opens per format; each must reach status 1 and extract exactly the source
        // tree.
        for (String format : new String[]{"zip", "7z", "tar"}) {
            UnzipActivity activity = open(archive(format, null));
            assertEquals(format, 1, status(activity));
            assertEquals(format, tree(work), tree(new File(activity.resultPath)));
        }
        // The RAR is not built by compress but copied from /archives/sample.rar, so the expected
        // contents are those of that resource.
        File rar = new File(work, "sample.rar");
        try (InputStream in = getClass().getResourceAsStream("/archives/sample.rar")) {
            Files.copy(in, rar.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        UnzipActivity activity = open(rar);
        Map<String, String> expected = new TreeMap<>();
        expected.put("a.txt", "hello rar\n");
        expected.put("dir/c.txt", "inside a folder\n");
        assertEquals(expected, tree(new File(activity.resultPath)));
    }

    @Test
    public void aFolderInTheExtractedListOpensAndBackReturns() throws Exception {
        UnzipActivity activity = open(archive("zip", null));
        // Folders come before files in the list: "docs" ahead of "a.txt".
        assertEquals(Arrays.asList("docs", "a.txt"), names(activity));
        // row and names are shared helpers from FileDirActivityTest that find and read rows in the
        // activity's list.
        row(activity, "docs").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Inside a folder the first row is "..", followed by the folder's files.
        assertEquals(Arrays.asList("..", "c.txt"), names(activity));
        // Back leaves the folder and restores the top-level list instead of closing the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("docs", "a.txt"), names(activity));
    }

    @Test
    public void encryptedZipAsksAgainAfterAWrongPassword() throws Exception {
        UnzipActivity activity = open(archive("zip", "secret"));
        enterPassword("wrong");
        // A wrong zip password gives PWD_ERROR, and the next enterPassword call asserts that a new
        // InputDialog is shown.
        assertEquals(Resource.PWD_ERROR, status(activity));
        enterPassword("secret");
        assertEquals(1, status(activity));
        assertEquals(tree(work), tree(new File(activity.resultPath)));
    }

    @Test
    public void encrypted7zFailsWithAWrongPasswordAndOpensWithTheRightOne() throws Exception {
        // One file only: every encrypted 7z entry costs a slow key derivation.
        sources = Arrays.asList(new File(work, "a.txt"));
        // Built once and opened twice, first with the wrong password and then with the right one.
        File sevenZ = archive("7z", "secret");
        UnzipActivity activity = open(sevenZ);
        enterPassword("wrong");
        // Unlike zip, a wrong 7z password ends in status 2 with a ConfirmDialog rather than
        // another prompt.
        assertEquals(2, status(activity));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        activity = open(sevenZ);
        enterPassword("secret");
        assertEquals(1, status(activity));
        assertEquals("alpha", tree(new File(activity.resultPath)).get("a.txt"));
    }

    @Test
    public void corruptArchiveEndsInTheFailurePath() throws Exception {
        // Plain text named .zip must fail with status 2 and a ConfirmDialog, not crash.
        UnzipActivity activity = open(write("broken.zip", "not an archive"));
        assertEquals(2, status(activity));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    }

    /**
     * filterText carries the password, and null gives an archive that opens without a prompt;
     * compress returns the archive's path as a string.
     */
    private File archive(String format, String password) throws Exception {
        ArchiveOptions options = new ArchiveOptions();
        options.format = format;
        options.outputName = "pack." + format;
        options.filterText = password;
        return new File(FileZipVm.compress(sources, options));
    }

    /**
     * The archive is passed as a file Uri in the intent data, and idling after setup delivers
     * whatever the start-up work posted.
     */
    private UnzipActivity open(File archive) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnzipActivity.class)
                .setData(Uri.fromFile(archive));
        UnzipActivity activity = Robolectric.buildActivity(UnzipActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Fills the latest dialog's edt_input and presses tv_positive, failing first if that dialog is
     * not an InputDialog.
     */
    private void enterPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InputDialog);
        ((EditText) dialog.findViewById(R.id.edt_input)).setText(password);
        dialog.findViewById(R.id.tv_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The LiveData value is cast to Resource to read its status code.
     */
    private static int status(UnzipActivity activity) {
        return ((Resource<?>) activity.viewModel.getStatus().getValue()).getStatus();
    }

    private File write(String name, String text) throws Exception {
        File file = new File(work, name);
        // Creates parent folders for nested names such as docs/c.txt.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }
}
