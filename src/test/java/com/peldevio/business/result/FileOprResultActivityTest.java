/*
 * Opens FileOprResultActivity for a 2048-byte zip with "extra_key_opr_from" set to 1, then checks
 * that the file name and the formatted size appear on screen. It also checks that a
 * FileRenameEvent changes what is shown only when it names this file.
 */
package com.peldevio.business.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import event.FileRenameEvent;
import fileops.FileUtils;
import org.greenrobot.eventbus.EventBus;

@RunWith(RobolectricTestRunner.class)
public class FileOprResultActivityTest {

    @Test
    public void showsTheArchiveNameAndSize() throws Exception {
        File zip = new File(Files.createTempDirectory("out").toFile(), "photos.zip");
        // 2048 zero bytes; the size check compares against FileUtils.formatSize(2048), whatever
        // text that gives.
        Files.write(zip.toPath(), new byte[2048]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileOprResultActivity.class)
                .putExtra("key_ext_file_path", zip.getAbsolutePath())
                .putExtra("extra_key_opr_from", 1);

        FileOprResultActivity activity = Robolectric.buildActivity(FileOprResultActivity.class, intent).setup().get();

        assertTrue(activity.binding.dateText.getText().toString().contains("photos.zip"));
        assertTrue(activity.binding.subtitleText.getText().toString().contains(FileUtils.formatSize(2048)));

        // A rename of another file leaves the shown path; a rename of this one follows it.
        File dir = zip.getParentFile();
        EventBus.getDefault().post(new FileRenameEvent(new File(dir, "other.zip"), new File(dir, "x.zip")));
        // The path still matches the original because the rename named other.zip.
        assertEquals(zip.getAbsolutePath(), activity.filePath);
        EventBus.getDefault().post(new FileRenameEvent(zip, new File(dir, "trip.zip")));
        assertTrue(activity.binding.dateText.getText().toString().contains("trip.zip"));
    }
}
