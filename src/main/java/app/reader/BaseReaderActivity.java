/*
 * Abstract base activity for a reader that shows one file, whose path arrives in the intent extra
 * "key_ext_file_path". onCreate finishes at once without an intent or path. Otherwise it binds the
 * title bar and the rotation and more buttons, then calls the subclass's initContent. Only when
 * the path is an existing regular file does it register a FileChangeReceiver, schedule an
 * interstitial and subscribe to EventBus; otherwise it shows a toast and finishes. Move and rename
 * events for this file replace the file field and refresh the title, a delete naming it closes the
 * activity, and onDestroy undoes the registrations.
 */
package app.reader;

import com.peldevio.R;

import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.ReaderTitleView;

import event.FileMoveEvent;
import event.FileRenameEvent;
import event.FilesDeleteEvent;

import ad.AdManager;

import file.detail.FileDetailDialog;

import fileops.FileUtils;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import banner.BannerHelper;

import base.BaseActivity;

import common.ToastUtils;

import app.statusbar.StatusBarUtils;

public abstract class BaseReaderActivity extends BaseActivity {


    /**
     * The file being shown. Move and rename events replace it, so code should read this field and
     * not a cached path.
     */
    public File file;
    public ReaderTitleView titleView;

    public FileChangeReceiver fileReceiver;

    /**
     * Bound to the main looper, so the delayed ad request runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The bar with the rotation and more buttons; the PDF reader hides it with the title bar.
     */
    public View toolbarView;

    public abstract void initContent();

    public abstract void setBannerVisible(boolean visible);

    /**
     * Hook that runs after the path is read and before any view lookup in onCreate.
     */
    public void onPrepareView() {
    }

    /**
     * Binds the title bar to the current file again; move and rename handlers call it after
     * replacing file.
     */
    public final void refreshTitle() {
        titleView.initViewData(file, new ReaderTitleView.ReaderTitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
    }


    @Override
    public void hideCsjBannerView(View mBannerView) {
        BannerHelper.hideCsjBanner(this, mBannerView);
    }

    @Override
    public void hideHwBannerView(View mBannerView) {
        BannerHelper.hideHwBanner(this, mBannerView);
    }

    public ImageView menuButton;

    public int getStatusBarColor() {
        return getResources().getColor(R.color.main_color);
    }

    /**
     * The title bar's colour for this file.
     */
    public int getReaderColor() {
        // Reads from titleView, so it is valid only after onCreate has found the title bar.
        return titleView.getBackgroundColor();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar gets the main colour before super.onCreate, then getStatusBarColor's
        // value once the title bar is bound.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.main_color), 0);
        StatusBarUtils.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);

        if (this.getIntent() == null) {
            this.finish();
            return;
        }

        String path = this.getIntent().getStringExtra("key_ext_file_path");
        if (TextUtils.isEmpty(path)) {
            this.finish();
            return;
        }

        file = new File(path);
        onPrepareView();
        titleView = findViewById(R.id.title_container);
        titleView.initViewData(file, new ReaderTitleView.ReaderTitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        StatusBarUtils.setStatusBarColor(this, getStatusBarColor(), 0);


        toolbarView = findViewById(R.id.reader_toolbar);
        // The rotation button switches between portrait and landscape.
        findViewById(R.id.iv_screen_rotation).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Picks the opposite of the current orientation: landscape becomes portrait, and
                // any other value becomes landscape.
                boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

        menuButton = findViewById(R.id.iv_more_toolbar);
        menuButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The path is read at click time, so the dialog sees a file that was renamed or
                // moved.
                FileDetailDialog.newInstance(file.getAbsolutePath()).show(getSupportFragmentManager(), "FileMoreDialogFragment");
            }
        });

        initContent();
        // This local shadows the field; both hold the same path at this point.
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            setBannerVisible(false);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(FileChangeReceiver.ACTION);
            fileReceiver = new FileChangeReceiver();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8.0 (API 26) the overload with an export flag is used.
                registerReceiver(fileReceiver, intentFilter, RECEIVER_EXPORTED);
            } else {
                registerReceiver(fileReceiver, intentFilter);
            }
            showDelayedAd();

            // Events are subscribed only when the file exists; otherwise the activity finishes
            // without listening.
            EventBus.getDefault().register(this);
        } else {
            ToastUtils.showToast(R.string.open_tip);
            finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is null when onCreate finished early or the file check failed.
        if (fileReceiver != null) {
            unregisterReceiver(fileReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(FileMoveEvent event) {
        if (event == null) {
            return;
        }

        Map<String, String> pathMap = event.pathMap;
        if (pathMap == null || pathMap.isEmpty()) {
            return;
        }
        for (String key : pathMap.keySet()) {
            // Matches by absolute path string and stops at the first match. An empty target leaves
            // file and title unchanged.
            if (TextUtils.equals(key, file.getAbsolutePath())) {
                String target = pathMap.get(key);
                if (!TextUtils.isEmpty(target)) {
                    file = new File(target);
                    refreshTitle();
                }
                break;
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FileRenameEvent event) {
        // Only a rename of this reader's own file is applied.
        if (!file.equals(event.oldFile)) {
            return;
        }
        this.file = event.newFile;
        refreshTitle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FilesDeleteEvent event) {
        // Only a delete that names this reader's own file closes it.
        if (event != null && event.files != null && event.files.contains(file)) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showDelayedAd() {
        // Word and presentation files get no delayed interstitial. For other files the ad is
        // requested 350 ms after the file opens.
        if (FileUtils.isWordDoc(file) || FileUtils.isPresentation(file)) {
            return;
        }

        // The ad request is posted to the main-thread handler with a 350 ms delay.
        handler.postDelayed(() -> {
            AdManager.getInstance().showInterstitialAd(BaseReaderActivity.this, 90L, null);
        }, 350);

    }
}
