/*
 * Lists the removable storage volumes that are mounted, on Android 11 (R) and later, and opens a
 * tapped volume's root directory in FileDirActivity. loadVolumes fills the volumes list from
 * StorageManager and registers one VolumeCallback. That callback then edits the same list and
 * adapter on the UI thread, through the package-private getters, as volumes mount or unmount. The
 * swipe layout's spinner signals waiting for a volume: loadVolumes turns it on when the list is
 * empty, and a mount event turns it off. Below R, loadVolumes returns at once, so the list stays
 * empty and no callback exists.
 */
package com.peldevio.business.external_devices;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.RefreshListBinding;

import com.peldevio.R;
import com.peldevio.business.doc.dir.FileDirActivity;
import com.peldevio.view.NoDoubleClickListener;

import listener.ItemClickListener;

import devices.StorageVolumeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import banner.BannerHelper;

import base.BaseActivity;

import app.adapter.base.BaseListAdapter;

import common.CollectionUtils;

public class ExternalDevicesActivity extends BaseActivity {
    private RefreshListBinding binding;
    /**
     * Shared with VolumeCallback through getVolumes. It is only changed on the main thread, since
     * the callback posts its edits with runOnUiThread.
     */
    private final List<StorageVolume> volumes = new ArrayList<>();
    private StorageVolumeAdapter adapter;
    /**
     * The one mount callback and its thread, registered by the first loadVolumes and released in
     * onDestroy.
     */
    private VolumeCallback volumeCallback;
    private ExecutorService volumeExecutor;

    /**
     * These package-private accessors exist for VolumeCallback, which edits the list and refreshes
     * the adapter in place.
     */
    List<StorageVolume> getVolumes() {
        return volumes;
    }

    RefreshListBinding getBinding() {
        return binding;
    }

    StorageVolumeAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        volumes.clear();
        binding = RefreshListBinding.bind(findViewById(R.id.fragment_container));
        initListeners();
        // initListeners must run first, because it creates the adapter that loadVolumes fills.
        loadVolumes();
    }

    private void initListeners() {
        binding.imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVolumes();
                // This runs after loadVolumes, so it also clears the spinner that loadVolumes
                // turns on when it finds no volume.
                binding.refreshLayout.setRefreshing(false);
            }
        });
        // Pull-to-refresh is switched off, so the spinner is driven only from code in loadVolumes
        // and VolumeCallback.
        binding.refreshLayout.setEnabled(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter = new StorageVolumeAdapter());

        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adapter, View view, int position) {
                // The listener's parameter named adapter hides the field, so the field is reached
                // through ExternalDevicesActivity.this.
                StorageVolume volume = ExternalDevicesActivity.this.adapter.getItems().get(position);

                // getDirectory can return null, for instance when the volume is no longer mounted.
                // Such a click opens nothing.
                File dir = volume.getDirectory();
                if (dir != null) {
                    String rootPath = dir.getAbsolutePath();
                    // The MediaStore volume name becomes the title, and the same root path is
                    // passed for both path arguments.
                    FileDirActivity.startWithTitle(ExternalDevicesActivity.this, volume.getMediaStoreVolumeName(), rootPath, rootPath);
                }
            }
        });
    }

    @Override
    @LayoutRes
    public int getLayoutResId() {
        return R.layout.refresh_list;
    }

    /**
     * 启动当前的 Activity
     *
     * @param activity activity
     */
    public static void launch(Activity activity) {
        // A null activity makes this a no-op.
        if (activity == null) return;
        Intent intent = new Intent(activity, ExternalDevicesActivity.class);
        activity.startActivity(intent);
    }


    @SuppressLint("NewApi")
    public void loadVolumes() {
        // The R-only StorageManager and StorageVolume calls below rely on this check, hence the
        // NewApi suppression. The click handler and onDestroy only ever see volumes or a callback
        // created past it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        volumes.clear();
        StorageManager sm = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
        for (StorageVolume volume : sm.getStorageVolumes()) {
            // Only the exact MEDIA_MOUNTED state counts, so a volume mounted read-only is left
            // out.
            if (volume.isRemovable() && volume.getState().equals(Environment.MEDIA_MOUNTED)) {
                volumes.add(volume);
            }
        }
        // The adapter gets the same list instance that VolumeCallback later edits.
        adapter.updateItems(volumes);
        // no removable volume yet: keep the spinner until one gets mounted
        if (CollectionUtils.isEmpty(volumes)) {
            binding.refreshLayout.setRefreshing(true);
        }
        // The callback is registered once; a refresh reloads the list only.
        if (volumeCallback == null) {
            // StorageManager delivers volume events on this single thread, and VolumeCallback
            // moves them to the UI thread.
            volumeExecutor = Executors.newSingleThreadExecutor();
            volumeCallback = new VolumeCallback(this);
            sm.registerStorageVolumeCallback(volumeExecutor, volumeCallback);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback stays null when loadVolumes never passed the version check, leaving nothing
        // to release.
        if (volumeCallback != null) {
            ((StorageManager) getSystemService(Context.STORAGE_SERVICE)).unregisterStorageVolumeCallback(volumeCallback);
            // shutdown lets queued callbacks finish but accepts no new tasks.
            volumeExecutor.shutdown();
        }
    }

    @Override
    public void hideCsjBannerView(View adView) {
        BannerHelper.hideCsjBanner(this, adView);
    }

    @Override
    public void hideHwBannerView(View adView) {
        BannerHelper.hideHwBanner(this, adView);
    }


    @Override
    public String getPageTag() {
        // The tag is the fully qualified class name, here
        // com.peldevio.business.external_devices.ExternalDevicesActivity.
        return this.getClass().getName();
    }


}
