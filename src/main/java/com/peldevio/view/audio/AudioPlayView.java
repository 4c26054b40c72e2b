/*
 * Bottom panel that plays one audio file with ExoPlayer. The constructor inflates the controls and
 * wires play, pause, close and seek. It also builds the player and starts a 150 ms poll that
 * mirrors position and buffer onto a 0 to 100 seek bar. Player state callbacks set playState and
 * swap the play and pause buttons. Showing the panel applies full screen, and any hide resets the
 * player. The expected order is setData, then toPlay. Detaching stops the poll and clears
 * playback.
 */
package com.peldevio.view.audio;

import app.binding.PlayerControlsBinding;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.peldevio.R;
import com.peldevio.view.NoDoubleClickListener;

import java.io.File;
import java.util.concurrent.TimeUnit;

import log.Logger;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.Observer;

import scheduler.Schedulers;

import util.NavigationUtils;
import app.util.RxUtils;
import util.WindowUtils;

public class AudioPlayView extends FrameLayout implements DefaultLifecycleObserver {

    /**
     * Built in the constructor and shared by every handler. Only onDestroy releases it.
     */
    private Player mPlayer;
    private VideoViewListener listener;
    private File file;
    /**
     * Holds one of the PlayState values. The player callbacks set it, reset returns it to INIT,
     * and isEnd reads it.
     */
    private int playState = PlayState.INIT;
    /**
     * When true and the device has a navigation bar, exoTitle is sized to that bar each time the
     * panel is shown.
     */
    private boolean isNeedToAdapterNavigation;
    /**
     * Assigned in onSubscribe and disposed on detach to stop the poll.
     */
    private Disposable pbDisposable;
    private PlayerControlsBinding mBinding;

    public @interface PlayState {
        int INIT = 0;
        int PLAYING = 1;
        int PAUSE = 2;
        int END = 3;
    }


    public void setNeedToAdapterNavigation(boolean needToAdapterNavigation) {
        isNeedToAdapterNavigation = needToAdapterNavigation;
    }

    public AudioPlayView(Context context) {
        this(context, null);
    }

    public AudioPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = PlayerControlsBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.exoPlay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // After the end, playback seeks to 0 so play restarts the track instead of staying
                // at its last position.
                if (isEnd()) {
                    mPlayer.seekTo(0);
                    mPlayer.play();
                } else {
                    mPlayer.play();
                }
            }
        });
        mBinding.exoPause.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mPlayer.pause();
            }
        });
        mBinding.exoPoster.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The slide-out sets the view GONE, which through setVisibility also resets the
                // player.
                if (listener != null) listener.onClose();
                outAnim();
            }
        });
        mBinding.exoProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    long duration = mPlayer.getDuration();
                    // Turns a percent into milliseconds. Progress 25 with a duration of 200000 ms
                    // seeks to 50000. Only user drags seek, so the poll's own setProgress calls do
                    // not loop back into seekTo.
                    long time = (long) (progress * 1.0f / 100 * duration);

                    mPlayer.seekTo(time);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mPlayer = new ExoPlayer.Builder(context).build();
        mPlayer.addListener(new AudioPlayerListener());
        RxUtils.disposeQuietly(pbDisposable);

        // The poll runs on the main thread from construction until detach, whether or not the
        // panel is visible.
        Observable.interval(150, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        pbDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        long duration = mPlayer.getDuration();
                        // Once ended, both bars are pinned to full rather than computed.
                        if (isEnd()) {
                            mBinding.exoProgress.setSecondaryProgress(100);
                            mBinding.exoProgress.setProgress(100);
                            return;
                        }
                        long position = mPlayer.getCurrentPosition();
                        long bufferPosition = mPlayer.getBufferedPosition();
                        // Positions become whole percents of the duration. For example, 90000
                        // buffered of 120000 ms gives 75, and the cast truncates fractions.
                        mBinding.exoProgress.setSecondaryProgress((int) (bufferPosition * 1f / duration * 100));
                        mBinding.exoProgress.setProgress((int) (position * 1f / duration * 100));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A ready player becomes playing or paused according to playWhenReady, and an ended player
     * becomes END. Buffering and idle leave playState and the buttons unchanged.
     */
    public class AudioPlayerListener implements Player.Listener {
        @Override
        public void onPlayerError(PlaybackException error) {
            Logger.log("Player@", "onPlayerError --> " + error.getMessage());
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_READY:
                    if (playWhenReady) {
                        onPlayState();
                    } else {
                        onPauseState();
                    }
                    break;
                case Player.STATE_ENDED:
                    onEndState();
                    break;
                case Player.STATE_BUFFERING:
                    break;
                case Player.STATE_IDLE:
                default:
                    break;
            }
        }
    }

    private void onEndState() {
        playState = PlayState.END;
        mBinding.exoPause.setVisibility(INVISIBLE);
        mBinding.exoPlay.setVisibility(VISIBLE);
    }

    private void onPauseState() {
        playState = PlayState.PAUSE;
        mBinding.exoPause.setVisibility(INVISIBLE);
        mBinding.exoPlay.setVisibility(VISIBLE);
    }

    private void onPlayState() {
        playState = PlayState.PLAYING;
        mBinding.exoPause.setVisibility(VISIBLE);
        mBinding.exoPlay.setVisibility(INVISIBLE);
    }

    /**
     * GONE is set before the animation starts, so the player reset happens at once while the panel
     * slides out. The listener callbacks do nothing.
     */
    private void outAnim() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_out);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        setAnimation(anim);
        setVisibility(View.GONE);
        anim.start();
    }

    /**
     * Setting VISIBLE here triggers full screen and the navigation bar sizing in setVisibility.
     */
    public void inAnim() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_in);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        setAnimation(anim);
        setVisibility(View.VISIBLE);
        anim.start();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            WindowUtils.applyFullScreen((Activity) getContext());
            if (isNeedToAdapterNavigation && NavigationUtils.hasNavigationBar(getContext())) {
                mBinding.exoTitle.setVisibility(View.VISIBLE);
                mBinding.exoTitle.getLayoutParams().height = NavigationUtils.getNavigationBarHeight(getContext());
            } else {
                mBinding.exoTitle.setVisibility(View.GONE);
            }
        } else {
            reset();
        }
    }

    public boolean isEnd() {
        return playState == PlayState.END;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setData(File file) {
        this.file = file;
        mBinding.exoText.setText(file.getName());
        MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(file));
        mPlayer.setMediaItem(mediaItem);
    }

    /**
     * Always returns true, so the panel consumes every touch and nothing beneath it receives one.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

    /**
     * The pause button is shown at once instead of waiting for the state callback. prepare loads
     * the item set by setData.
     */
    public void toPlay() {
        mBinding.exoPause.setVisibility(VISIBLE);
        mBinding.exoPlay.setVisibility(INVISIBLE);
        mBinding.exoProgress.setProgress(0);
        mPlayer.prepare();
        mPlayer.play();
    }

    /**
     * Clears the file and media items, so setData must run again before the next toPlay.
     */
    public void reset() {
        file = null;
        playState = PlayState.INIT;
        mBinding.exoProgress.setProgress(0);
        mPlayer.pause();
        mPlayer.clearMediaItems();
    }

    public interface VideoViewListener {
        void onClose();
    }

    @Override
    public void onStart(@NotNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    /**
     * When registered as a lifecycle observer, the player plays whenever the owner resumes and
     * pauses whenever it pauses.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        mPlayer.play();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        mPlayer.pause();
    }

    @Override
    public void onStop(@NotNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    /**
     * The view never builds another player, so it must not be played after this.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        mPlayer.release();
    }

    /**
     * Stops polling, clears playback and cancels any running animation so that none
     * of them outlive the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxUtils.disposeQuietly(pbDisposable);
        reset();
        Animation anim = getAnimation();
        if (null != anim) anim.cancel();
    }

    /**
     * Receives onClose when the poster is clicked.
     */
    public void setListener(VideoViewListener listener) {
        this.listener = listener;
    }
}
