/*
 * Keeps ExternalDevicesActivity's list of mounted removable volumes in step with mount events on
 * Android 11 and later. Each event arrives on the activity's callback executor and is reposted to
 * the UI thread. There it edits the activity's list and refreshes its adapter.
 */
package com.peldevio.business.external_devices;

import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.R)
public class VolumeCallback extends StorageManager.StorageVolumeCallback {

    private final ExternalDevicesActivity activity;

    public VolumeCallback(ExternalDevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(StorageVolume volume) {
        super.onStateChanged(volume);
        // The list, adapter and spinner belong to the main thread, so the work moves off the
        // executor thread.
        activity.runOnUiThread(() -> {
            if (volume.isRemovable()) {
                String state = volume.getState();
                // Only the unmounted, removed and mounted states act; any other state, such as
                // read-only, leaves the list unchanged.
                switch (state) {
                    case Environment.MEDIA_UNMOUNTED:
                    case Environment.MEDIA_REMOVED:
                        // contains and remove match by StorageVolume.equals. A repeated event
                        // finds nothing to change and skips the adapter update.
                        if (activity.getVolumes().contains(volume)) {
                            activity.getVolumes().remove(volume);
                            activity.getAdapter().updateItems(activity.getVolumes());
                        }
                        break;
                    case Environment.MEDIA_MOUNTED:
                        // The waiting spinner is cleared even when the volume is already listed.
                        activity.getBinding().refreshLayout.setRefreshing(false);
                        if (!activity.getVolumes().contains(volume)) {
                            activity.getVolumes().add(volume);
                            activity.getAdapter().updateItems(activity.getVolumes());
                        }
                        break;
                }
            }
        });
    }
}
