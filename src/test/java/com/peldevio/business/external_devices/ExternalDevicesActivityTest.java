/*
 * Checks under Robolectric that the external devices screen lists only some of the storage volumes
 * it is given, and that its storage callback lasts only as long as the screen. Two volumes go to
 * the shadow StorageManager before the activity is built. The test then reads the activity's
 * adapter, and reads the StorageManager's private delegate list by reflection both before and
 * after the activity is destroyed.
 */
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
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class ExternalDevicesActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Every volume built here is reported as mounted and owned by the test process's user, so only
     * the boolean flags tell the two volumes apart.
     */
    private static StorageVolume volume(String id, File path, boolean primary, boolean removable) {
        return new StorageVolume(id, path, path, id, primary, removable, !removable, false, false, 0,
                Process.myUserHandle(), null, null, Environment.MEDIA_MOUNTED);
    }

    @Test
    public void listsThePrimaryVolume() throws Exception {
        // Volumes must be registered before the activity is set up, because the list is checked
        // right after setup with no looper idling in between.
        StorageManager sm = (StorageManager) RuntimeEnvironment.getApplication().getSystemService(Context.STORAGE_SERVICE);
        File sd = tmp.newFolder("sd");
        shadowOf(sm).addStorageVolume(volume("primary", sd, true, true));
        // a built-in, non-removable volume is left out
        shadowOf(sm).addStorageVolume(volume("internal", tmp.newFolder("internal"), false, false));

        ActivityController<ExternalDevicesActivity> controller = Robolectric.buildActivity(ExternalDevicesActivity.class).setup();
        ExternalDevicesActivity activity = controller.get();
        // One item out of two volumes: the primary removable volume stays and the non-removable
        // one is dropped.
        assertEquals(1, activity.getAdapter().getItems().size());
        StorageVolume listed = activity.getAdapter().getItems().get(0);
        assertEquals(true, listed.isPrimary());
        assertEquals(sd, listed.getDirectory());

        // The mount callback lives as long as the screen: one while it is open, none after.
        StorageManager own = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
        // The test counts the entries of this private framework list, read by reflection, as the
        // registered storage callbacks of the activity's StorageManager.
        Field delegates = StorageManager.class.getDeclaredField("mDelegates");
        delegates.setAccessible(true);
        assertEquals(1, ((List<?>) delegates.get(own)).size());
        // Going through pause, stop and destroy in that order runs the activity's full teardown,
        // after which the delegate list must be empty.
        controller.pause().stop().destroy();
        assertEquals(0, ((List<?>) delegates.get(own)).size());
    }
}
