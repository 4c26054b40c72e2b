package com.peldevio.business.result;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import core.AppContext;
import fileops.FileUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileOprResultActivityTest {

    @Test
    public void showsTheArchiveNameAndSize() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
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
