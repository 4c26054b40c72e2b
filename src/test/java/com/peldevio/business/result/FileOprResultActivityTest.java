package com.peldevio.business.result;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import fileops.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class FileOprResultActivityTest {

    @Test
    public void showsTheArchiveNameAndSize() throws Exception {
        File zip = new File(Files.createTempDirectory("out").toFile(), "photos.zip");
        Files.write(zip.toPath(), new byte[2048]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileOprResultActivity.class)
                .putExtra("key_ext_file_path", zip.getAbsolutePath())
                .putExtra("extra_key_opr_from", 1);

        FileOprResultActivity activity = Robolectric.buildActivity(FileOprResultActivity.class, intent).setup().get();

        assertTrue(activity.binding.dateText.getText().toString().contains("photos.zip"));
        assertTrue(activity.binding.subtitleText.getText().toString().contains(FileUtils.formatSize(2048)));
    }
}
