/*
 * Shows the result of an operation on one file. `start` passes the path and a nonzero source code
 * as extras, and `onCreate` reads them back and fills the detail layout with the file's size, path
 * and action buttons. A full-screen interstitial is requested half a second after setup. The
 * activity registers on the default EventBus so that move, rename and delete events keep
 * `filePath` current or close the page. `filePath` is the state the handlers and click listeners
 * share, so each listener builds its `File` from the field at click time.
 */
package com.peldevio.business.result;

import app.binding.DetailInfoBinding;

import ad.AdManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.zip.FileInfoDialog;

import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.business.doc.dir.FileDirActivity;
import com.peldevio.business.main.MainActivity;
import com.peldevio.view.NoDoubleClickListener;

import event.FileMoveEvent;
import event.FileRenameEvent;
import event.FilesDeleteEvent;

import callback.AdResultCallback;

import fileops.FileUtils;

import banner.BannerConfig;

import banner.BannerHelper;

import base.BaseActivity;

import common.CollectionUtils;

import app.statusbar.StatusBarUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileOprResultActivity extends BaseActivity {

    /**
     * Bound in onCreate only after the extras pass their check, so it stays null on the
     * early-finish path. `loadBanner`, `setupViews` and `updatePathText` all need it set.
     */
    public DetailInfoBinding binding;

    /**
     * Path of the file shown; the move and rename handlers replace it, and every click listener
     * reads it when clicked.
     */
    public String filePath;
    /**
     * Text for `likesText`; only set when `oprFrom` is 1, otherwise null, which leaves that text
     * empty.
     */
    public String message;

    /**
     * Zero means the extra was absent, since `getIntExtra` defaults to 0 and onCreate then
     * finishes.
     */
    public int oprFrom;

    /**
     * A null `from` returns without starting anything. The two extra keys must match the ones
     * onCreate reads.
     */
    public static void start(final Activity from, String extFilePath, int oprFrom) {
        if (from == null) return;

        final Intent starter = new Intent(from, FileOprResultActivity.class);
        starter.putExtra("key_ext_file_path", extFilePath);
        starter.putExtra("extra_key_opr_from", oprFrom);
        from.startActivity(starter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_detail_info;
    }

    @Override
    public String getPageId() {
        return this.getClass().getName();
    }

    /**
     * Attaches a banner to the binding root with the class name as page id, so it must run after
     * onCreate has bound the layout.
     */
    public final void loadBanner(){
        loadBannerInto(this,binding.getRoot(),
                new BannerConfig.Builder()
                        .pageId(getPageId())
                        .build());
    }

    @Override
    public void hideCsjBannerView(View bannerView) {
        BannerHelper.hideCsjBanner(this, bannerView);
    }

    @Override
    public void hideHwBannerView(View bannerView) {
        BannerHelper.hideHwBanner(this, bannerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_white), 0);
        StatusBarUtils.setTranslucent(this);

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        filePath = intent.getStringExtra("key_ext_file_path");
        oprFrom = intent.getIntExtra("extra_key_opr_from", 0);
        // An empty path or a missing source code closes the page before binding, views, the ad or
        // EventBus registration happen.
        if (TextUtils.isEmpty(filePath) || oprFrom == 0) {
            finish();
            return;
        }

        if (oprFrom == 1) {
            message = getString(R.string.compression_completed);
        }

        // Binds to the view already present under `ll_scroll_container` rather than inflating a
        // new one.
        binding = DetailInfoBinding.bind(findViewById(R.id.ll_scroll_container));

        setupViews();
        scheduleDelayedAd();

        // Registration comes last so that event handlers, which touch `binding`, only run once the
        // views exist.
        EventBus.getDefault().register(this);
    }

    private void scheduleDelayedAd() {
        // Posted on the root view, so the ad request runs on the main thread 500 ms after setup
        // rather than during onCreate.
        binding.getRoot().postDelayed(() ->
                        AdManager.getInstance().showFullScreenInterstitialAd(this,
                                5L,
                                new AdResultCallback(this)),
                500L);
    }

    private void setupViews() {
        binding.backImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        binding.likesText.setText(message);

        File file = new File(filePath);
        // The size comes from `File.length()`, which is 0 for a file that no longer exists.
        binding.subtitleText.setText(getString(R.string.top_score, FileUtils.formatSize(file.length())));

        binding.dateText.setText(MainApp.getInstance().getResources().getString(R.string.info_path, filePath));
        binding.dateText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                File file = new File(filePath);
                // Opens the directory listing at the file's parent with the file itself as the
                // target, using the path current at click time.
                FileDirActivity.startAtTarget(FileOprResultActivity.this, file.getParent(), file.getAbsolutePath());
            }
        });

        binding.countText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                File file = new File(filePath);
                if (FileUtils.isImage(file)) {
                    FileInfoDialog.shareFile(FileOprResultActivity.this, file);
                } else {
                    FileInfoDialog.shareFile(FileOprResultActivity.this, file);
                }
            }
        });

        binding.viewsText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FileInfoDialog.shareText(FileOprResultActivity.this);
            }
        });

        binding.titleText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the main screen with record type 1.
                MainActivity.startWithRecordType(1, FileOprResultActivity.this);
            }
        });

        binding.commentsText.setText(getString(R.string.upgrade_pro, getString(R.string.pro), getString(R.string.compression)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the same format as the initial path text in `setupViews`, so a moved or renamed file
     * shows like the original.
     */
    private void updatePathText() {
        binding.dateText.setText(MainApp.getInstance().getResources().getString(R.string.info_path, filePath));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(FileMoveEvent event) {
        // The map goes from old path to new path. Only the key equal to `filePath` counts, and the
        // loop stops at that match. An empty new path leaves `filePath` unchanged.
        if (null == event || null == event.pathMap || event.pathMap.isEmpty()) return;
        for (String key : event.pathMap.keySet()) {
            if (TextUtils.equals(key, filePath)) {
                String path = event.pathMap.get(key);
                if (!TextUtils.isEmpty(path)) {
                    filePath = path;
                    updatePathText();
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FileRenameEvent event) {
        // Only a rename of the shown file replaces the path.
        if (null == event || null == event.newFile || !new File(filePath).equals(event.oldFile)) return;

        filePath = event.newFile.getAbsolutePath();
        updatePathText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FilesDeleteEvent event) {
        if (null == event || CollectionUtils.isEmpty(event.files)) return;
        // `File.equals` compares abstract paths, so the page closes when the deleted list holds a
        // `File` with exactly the same path.
        if (event.files.contains(new File(filePath))) {
            finish();
        }
    }

}
