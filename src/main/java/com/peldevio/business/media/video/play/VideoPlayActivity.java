/*
 * Plays one video whose absolute path arrives as an intent extra. An empty or unreadable path
 * closes the screen before any view is wired. Every action reads the file field when clicked, and
 * rename replaces that field, so a later share, delete or bookmark uses the new name. The player
 * view observes this activity's lifecycle and reports controller visibility and rotation clicks
 * back through VideoViewListener.
 */
package com.peldevio.business.media.video.play;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.peldevio.R;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.video.VideoPlayView;

import java.io.File;

import banner.BannerHelper;
import app.binding.ActivityVideoPlayBinding;
import app.zip.FileActions;
import app.zip.FileInfoDialog;
import base.BaseActivity;
import bookmark.BookmarkManager;
import file.detail.FileDetailDialog;

/**
 * Plays one video file in VideoPlayView, with a title bar (back, name, bookmark, more) and actions
 * (share, rename, delete). Both bars follow the player controller's visibility.
 */
public class VideoPlayActivity extends BaseActivity implements VideoPlayView.VideoViewListener {

    public static final String EXTRA_KEY_FILE_PATH = "extra_key_file_path";

    public ActivityVideoPlayBinding binding;
    public File file;

    /**
     * A null context or file starts nothing. A context that is not an Activity needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void start(Context context, File file) {
        if (context == null || file == null) return;
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(EXTRA_KEY_FILE_PATH, file.getAbsolutePath());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public String getPageName() {
        return "ac_video_play";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_KEY_FILE_PATH);
        // The early return after finish keeps the rest of onCreate from binding views or starting
        // playback.
        if (TextUtils.isEmpty(path) || !new File(path).canRead()) {
            Toast.makeText(this, getString(R.string.video_cannot_access), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        file = new File(path);

        binding = ActivityVideoPlayBinding.bind(findViewById(R.id.video_play_root));
        getLifecycle().addObserver(binding.videoView);
        binding.videoView.setListener(this);
        binding.detailText.setText(file.getName());

        binding.coverImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        // iconImage opens the detail dialog, statusText shares, subtitleText renames and titleText
        // deletes.
        binding.iconImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FileDetailDialog.newInstance(file.getAbsolutePath())
                        .show(getSupportFragmentManager(), "FileMoreDialogFragment");
            }
        });
        binding.statusText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FileInfoDialog.shareFile(VideoPlayActivity.this, file);
            }
        });
        binding.subtitleText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The rename callback swaps in the new File and updates the shown name.
                FileActions.showRenameDialog(VideoPlayActivity.this, file, newFile -> {
                    file = newFile;
                    binding.detailText.setText(newFile.getName());
                });
            }
        });
        binding.titleText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Once the delete dialog reports back, the screen closes.
                FileActions.showDeleteConfirm(VideoPlayActivity.this, file, deleted -> finish());
            }
        });
        // The initial state is set before the listener is attached, so opening a bookmarked video
        // does not add it again.
        binding.checkBox.setChecked(BookmarkManager.getInstance().isBookmarked(file.getAbsolutePath()));
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                BookmarkManager.getInstance().addBookmark(file, null);
            } else {
                BookmarkManager.getInstance().removeBookmark(file, null);
            }
        });

        // Playback starts only after all controls are wired.
        binding.videoView.toPlayVideo(Uri.fromFile(file));
    }

    @Override
    public void onControllerVisibilityChange(int visibility) {
        // Both bars take the controller's exact visibility value, so they show and hide together
        // with it.
        binding.bottomLayout.setVisibility(visibility);
        binding.actionsLayout.setVisibility(visibility);
    }

    @Override
    public void onScreenRotationClick() {
        // Only a requested landscape switches to portrait. Any other requested value, including
        // the unspecified default, switches to landscape.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onClickPause() {
    }

    @Override
    public void hideHwBannerView(View bannerView) {
        BannerHelper.hideHwBanner(this, bannerView);
    }

    @Override
    public void hideCsjBannerView(View bannerView) {
        BannerHelper.hideCsjBanner(this, bannerView);
    }
}
