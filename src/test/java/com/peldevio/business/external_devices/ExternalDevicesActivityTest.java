package com.peldevio.business.external_devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;


@RunWith(RobolectricTestRunner.class)
public class ExternalDevicesActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static StorageVolume volume(String id, File path, boolean primary, boolean removable) {
        return new StorageVolume(id, path, path, id, primary, removable, !removable, false, false, 0,
                Process.myUserHandle(), null, null, Environment.MEDIA_MOUNTED);
    }

    @Test
    public void listsThePrimaryVolume() throws Exception {
        StorageManager sm = (StorageManager) RuntimeEnvironment.getApplication().getSystemService(Context.STORAGE_SERVICE);
        File sd = tmp.newFolder("sd");
        shadowOf(sm).addStorageVolume(volume("primary", sd, true, true));
        // a built-in, non-removable volume is left out
        shadowOf(sm).addStorageVolume(volume("internal", tmp.newFolder("internal"), false, false));

        ExternalDevicesActivity activity = Robolectric.buildActivity(ExternalDevicesActivity.class).setup().get();
        assertEquals(1, activity.getAdapter().getItems().size());
        StorageVolume listed = activity.getAdapter().getItems().get(0);
        assertEquals(true, listed.isPrimary());
        assertEquals(sd, listed.getDirectory());
    }
}
