/*
 * Frame layout that wraps an ExoPlayer in a PlayerView and adds a mute checkbox, a rotation button
 * and a tracked pause button to the controls. The constructor builds one player for the view's
 * whole life. toPlayVideo loads a URI on it and starts it, and lifecycle callbacks pause and
 * release it. Pause taps, controller visibility changes and rotation requests go to a single
 * VideoViewListener, which may be null.
 */
package com.peldevio.view.video;

import com.peldevio.R;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.peldevio.view.NoDoubleClickListener;

public class VideoPlayView extends FrameLayout implements DefaultLifecycleObserver {

    private Uri mUri;

    private Player mPlayer;

    private PlayerView playerView;

    /**
     * 静音按钮
     */
    private CheckBox cb_volume;
    /**
     * 切换横竖屏按钮
     */
    private ImageView iv_screen_rotation;
    /**
     * 暂停按钮
     */
    private ImageButton exo_pause;
    /**
     * 播放按钮
     */
    private ImageButton exo_play;

    private VideoViewListener listener;

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.item_video_player, this, true);

        playerView = findViewById(R.id.player_view);
        // These controls are looked up inside playerView, so they must be part of its hierarchy; a
        // missing id gives null, and the listener setup below then throws.
        cb_volume = playerView.findViewById(R.id.cb_volume);
        iv_screen_rotation = playerView.findViewById(R.id.iv_screen_rotation);
        exo_pause = playerView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_pause);
        exo_play = playerView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_play);

        exo_pause.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Visibility is swapped by hand before pausing so the play button shows at once,
                // and the listener hears of the pause afterwards.
                exo_play.setVisibility(VISIBLE);
                exo_pause.setVisibility(GONE);
                mPlayer.pause();
                if (listener != null) {
                    listener.onClickPause();
                }
            }
        });

        mPlayer = new ExoPlayer.Builder(context).build();
        playerView.setPlayer(mPlayer);
        // Controls are not shown automatically when playback starts, ends or fails.
        playerView.setControllerAutoShow(false);

        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                if (listener != null) {
                    listener.onControllerVisibilityChange(visibility);
                }
            }
        });

        // 设置播放声音
        cb_volume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means audible at full volume and unchecked mutes. The listener fires
                // only on a change, so the box's initial state is not applied to the player here.
                if (isChecked) {
                    mPlayer.setVolume(1f);
                } else {
                    mPlayer.setVolume(0f);
                }
            }
        });

        // 切换横竖屏
        iv_screen_rotation.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onScreenRotationClick();
                }
            }
        });
    }

    public void setListener(VideoViewListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the position in milliseconds, or 0 when no player exists.
     */
    public long getCurPlayPos() {
        if (mPlayer == null) {
            return 0;
        }
        return mPlayer.getCurrentPosition();
    }

    public void toPlayVideo(Uri uri) {
        toPlayVideo(uri, 0);
    }

    public void toPlayVideo(Uri uri, long playPos) {
        mUri = uri;

        MediaItem mediaItem = MediaItem.fromUri(uri);
        mPlayer.setMediaItem(mediaItem);

        // The seek is set before prepare so playback starts at playPos milliseconds:
        // toPlayVideo(uri, 30000) begins 30 s in, and the one-argument form starts at 0. Any
        // previous item is replaced.
        mPlayer.seekTo(playPos);
        mPlayer.prepare();
        mPlayer.play();
    }

    /**
     * Left empty, so playback paused in onPause does not restart on resume.
     */
    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {
        mPlayer.pause();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Release happens only here, so the view must be added as an observer of a lifecycle, and
        // the player must not be used again after release.
        mPlayer.release();
    }

    public interface VideoViewListener {
        void onControllerVisibilityChange(int visibility);

        void onScreenRotationClick();

        void onClickPause();
    }
}
