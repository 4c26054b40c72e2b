/*
 * Static helpers for a file-browsing UI: opening a file according to its kind, converting between
 * data indexes and adapter positions in a list that has header rows, turning policy text into
 * tappable links, choosing folder and thumbnail icons, and showing a bottom audio player. The
 * methods do not call each other and keep no state in this class; the only state they reuse is the
 * views they work on, such as the audio player found again by its id. Most methods return quietly
 * when given a null view, activity or adapter.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldevio.R;
import com.peldevio.business.doc.dir.FileDirActivity;
import com.peldevio.view.audio.AudioPlayView;
import com.peldevio.view.audio.AudioViewListener;

import java.io.File;

import app.adapter.base.BaseListAdapter;
import app.zip.FileActions;
import base.BaseActivity;
import core.AppContext;
import fileops.FileUtils;
import model.FileItem;
import model.OpenParams;
import nav.Navigator;
import common.ToastUtils;

/**
 * 外部打开器
 */
public abstract class ExternalOpener{
    /**
     * 打开文件
     *
     * @param mContext 上下文
     * @param fileItem 文件item
     */
    public static void openFileItem(Activity mContext, FileItem fileItem) {
        // The checks run in order: null input, then missing file with a message, then APK, then
        // archive, then regular file, and any other existing path is opened as a directory.
        if (mContext == null || fileItem == null) return;
        final File myFile = fileItem.file;
        if (myFile == null) return;
        if (!myFile.exists()) {
            ToastUtils.show(mContext, AppContext.get().getString(R.string.er_file_not_exist));
            return;
        }
        if (FileUtils.isApk(myFile)) {
            // An APK that FileActions reports as blocked is refused with a message and never
            // reaches installation.
            final boolean pandoraFile = FileActions.isBlocked(mContext, myFile.getAbsoluteFile());
            if (pandoraFile) {
                ToastUtils.show(mContext, AppContext.get().getString(R.string.not_support_pandora));
                return;
            }
            FileActions.installApk(mContext, myFile);
        } else if (FileUtils.isArchive(myFile)) {
            UnzipDialogs.confirmUnzip(mContext, myFile);
        } else {
            if (myFile.isFile()) {
                final OpenParams params = new OpenParams();
                // Only a BaseActivity supplies a page tag; other activities pass the parameters
                // with their default tag.
                if (mContext instanceof BaseActivity) {
                    BaseActivity context = (BaseActivity) mContext;
                    params.pageTag = context.getPageTag();
                }
                FileUtils.openFileWith(mContext, fileItem.file, params);
            } else {
                FileDirActivity.startAtDir(mContext, myFile.getAbsolutePath());
            }
        }
    }

    /**
     * 索引加
     *
     * @param mAdapter BaseListAdapter 数组适配器
     * @param index    int索引
     */
    public static int advanceIndex(BaseListAdapter mAdapter, int index) {
        if (mAdapter == null) return -1;
        // Converts a data index to an adapter position by adding the header rows: with 2 headers,
        // index 3 becomes 5; a null adapter gives -1.
        return index + mAdapter.getHeaderLayoutCount();
    }

    /**
     * 索引减
     *
     * @param mAdapter 数组适配器
     * @param index    索引
     *                 <p>
     *                 <p>
     *                 减少到数组适配器的头部
     */
    public static int retreatIndex(BaseListAdapter mAdapter, int index) {
        if (mAdapter == null) return -1;
        // The inverse of advanceIndex: with 2 headers, position 5 becomes data index 3; a null
        // adapter gives -1.
        return index - mAdapter.getHeaderLayoutCount();
    }

    /**
     * 获取文件颜色
     *
     * @param target 目标目录
     * @return 颜色值
     */
    public static int getFileColor(File target) {
        return AppContext.get().getResources().getColor(R.color.fileText);
    }

    /**
     * 使链接可点击
     *
     * @param activity     活动
     * @param textView TextView
     */
    public static void makeLinksClickable(Activity activity, TextView textView) {
        if (textView == null || activity == null) return;
        final String text = textView.getText().toString();
        final SpannableString spannable = new SpannableString(text);

        final String pp = AppContext.get().getResources().getString(R.string.priv_policy);
        final String us = AppContext.get().getResources().getString(R.string.user_servant);

        // Each span covers the first occurrence of its phrase, from its index to index plus
        // length: a phrase of length 4 found at 10 spans 10 to 14, end exclusive.
        final int start = text.indexOf(pp);
        final int end = start + pp.length();
        // Both links share the same colour and underline, and differ only in the Navigator page
        // they open.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Navigator.openPrivacyPolicy(activity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AppContext.get().getResources().getColor(R.color.btn_default));
                ds.setUnderlineText(true);
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        final int start1 = text.indexOf(us);
        final int end1 = start1 + us.length();

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Navigator.openUserAgreement(activity);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AppContext.get().getResources().getColor(R.color.btn_default));
                ds.setUnderlineText(true);
            }
        }, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        // ClickableSpan.onClick is only delivered when the TextView uses LinkMovementMethod, so
        // without this line the links would draw but not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 是有效数组索引
     *
     * @param mAdapter 数组适配器
     * @param index    指数
     * @return true 表示有效，false表示无效
     */
    public static boolean isValidIndex(BaseListAdapter mAdapter, int index) {
        if (mAdapter == null) return false;
        int count = mAdapter.getData().size();
        // Checks a data index, not an adapter position, against 0..size-1; with empty data every
        // index is invalid, since count-1 is -1.
        return index >= 0 && index <= count - 1;
    }

    /**
     * 视图可见
     *
     * @param view view
     * @return true表示可见，false表示不可见
     */
    public static boolean isViewVisible(View view) {
        if (view == null) return false;
        // Only the view's own VISIBLE flag counts; INVISIBLE and GONE both give false, and parents
        // are not checked.
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * 设置文件夹图标
     *
     * @param file      文件
     * @param pathImage ImageView
     */
    public static void setFolderIcon(File file, ImageView pathImage) {
        if (pathImage == null) return;
        // Only directories can get an icon; a null file or a regular file hides the image.
        if (file == null || file.isFile()) {
            pathImage.setVisibility(View.GONE);
            return;
        }
        final String name = file.getName();
        final boolean inAppDir = FileActions.isInAppDir(file);
        // Three location groups are tested in order, and the first that matches decides and
        // returns, so a folder whose name is not listed in its group stays hidden even if a later
        // group would list it.
        if (inAppDir) {
            pathImage.setVisibility(View.VISIBLE);
            // Names are compared ignoring case against the standard Environment directory names,
            // plus a folder named "Android".
            if (name.equalsIgnoreCase("Android")) {
                pathImage.setImageResource(R.drawable.ic_android);
            } else if(name.equalsIgnoreCase(Environment.DIRECTORY_DOWNLOADS)){
                pathImage.setImageResource(R.drawable.ic_download);
            } else if(name.equalsIgnoreCase(Environment.DIRECTORY_DCIM)){
                pathImage.setImageResource(R.drawable.ic_camera);
            } else if(name.equalsIgnoreCase(Environment.DIRECTORY_PICTURES)){
                pathImage.setImageResource(R.drawable.ic_pic);
            } else if(name.equalsIgnoreCase(Environment.DIRECTORY_MOVIES)){
                pathImage.setImageResource(R.drawable.ic_video);
            } else if(name.equalsIgnoreCase(Environment.DIRECTORY_MUSIC)){
                pathImage.setImageResource(R.drawable.ic_audio);
            } else if(name.equalsIgnoreCase(Environment.DIRECTORY_DOCUMENTS)){
                pathImage.setImageResource(R.drawable.ic_doc);
            } else {
                pathImage.setVisibility(View.GONE);
            }
            return;
        }
        boolean inDirP = FileActions.isInDownloadsDir(file);
        if (inDirP || FileActions.isInPicturesDir(file)) {
            // Inside the downloads or pictures directory, a few fixed folder names get their own
            // icons; any other name hides the image.
            if (name.equalsIgnoreCase("WeiXin")) {
                pathImage.setVisibility(View.VISIBLE);
                pathImage.setImageResource(R.drawable.ic_wechat);
            } else if (name.equalsIgnoreCase("QQ")) {
                pathImage.setVisibility(View.VISIBLE);
                pathImage.setImageResource(R.drawable.ic_qq);
            } else if (name.equalsIgnoreCase("douyin")) {
                pathImage.setVisibility(View.VISIBLE);
                pathImage.setImageResource(R.drawable.ic_douyin);
            } else if (name.equalsIgnoreCase("Browser")) {
                pathImage.setVisibility(View.VISIBLE);
                pathImage.setImageResource(R.drawable.ic_browser);
            } else {
                pathImage.setVisibility(View.GONE);
            }
            return;
        }

        boolean inDirR = FileActions.isInDcimDir(file);
        if (inDirR) {
            // Inside DCIM, the camera, screenshots and one further fixed folder name each get an
            // icon; every other name hides the image.
            if (name.equalsIgnoreCase("camera")) {
                pathImage.setVisibility(View.VISIBLE);
                pathImage.setImageResource(R.drawable.ic_camera);
            } else if (name.equalsIgnoreCase("Screenshots")) {
                pathImage.setVisibility(View.VISIBLE);
                pathImage.setImageResource(R.drawable.ic_screen);
            } else if (name.equalsIgnoreCase("alipay")) {
                pathImage.setVisibility(View.VISIBLE);
                pathImage.setImageResource(R.drawable.ic_alipay);
            } else {
                pathImage.setVisibility(View.GONE);
            }
            return;
        }
        // A directory outside all three location groups never shows an icon.
        pathImage.setVisibility(View.GONE);
    }

    /**
     * 加载缩略图
     *
     * @param context   上下文
     * @param file      文件
     * @param thumbView ImageView 缩略图ImageView
     */
    public static void loadThumbnail(Context context, File file, ImageView thumbView) {
        if (thumbView == null || context == null) return;
        // Images and videos are loaded by Glide and cropped to fill the view; other kinds get a
        // static icon.
        if (FileUtils.isImage(file) || FileUtils.isVideo(file)) {
            thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context)
                    .load(file.getAbsoluteFile())
                    .into(thumbView);
        } else if (FileUtils.isApk(file)) {
            // apk图标
            final Drawable drawable = FileActions.getApkIcon(AppContext.get(), file.getAbsolutePath());
            // The APK branch sets no scale type, so the view keeps whatever scale type it already
            // had, which matters when list rows are reused.
            if (drawable == null) {
                thumbView.setImageResource(R.drawable.ic_def_app);
            } else {
                thumbView.setImageDrawable(drawable);
            }
        } else {
            // 其他图标
            thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Any other file gets an icon chosen by FileListUtils, fitted inside the view.
            final int fileIconId = FileListUtils.getFileIcon(file);
            thumbView.setImageResource(fileIconId);
        }

    }

    /**
     * 展示音频播放控制面板
     *
     * @param activity Activity
     * @param path      文件绝对路径
     */
    public static void showAudioPlayer(Activity activity, String path) {
        // The player is looked up by R.id.audioPlayer in the content frame, so each activity holds
        // at most one and later calls reuse it.
        FrameLayout contentFrame = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        AudioPlayView playerControlView = contentFrame.findViewById(R.id.audioPlayer);
        // A player already on screen just switches to the new file and plays, skipping the
        // animation and setup below.
        if (playerControlView != null && playerControlView.getVisibility() == View.VISIBLE) {
            playerControlView.setData(new File(path));
            playerControlView.toPlay();
            return;
        }
        // Created once and pinned to the bottom at full width; as a lifecycle observer it follows
        // the activity's lifecycle events.
        if (playerControlView == null) {
            playerControlView = new AudioPlayView(activity);
            playerControlView.setId(R.id.audioPlayer);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            contentFrame.addView(playerControlView, params);
            if (activity instanceof ComponentActivity) {
                ComponentActivity componentActivity = (ComponentActivity) activity;
                Lifecycle lifecycle = componentActivity.getLifecycle();
                lifecycle.addObserver(playerControlView);
            }
        }
        // The navigation setting is reapplied each time a hidden player is shown, taken from the
        // activity only when it implements AudioViewListener.
        if (activity instanceof AudioViewListener) {
            AudioViewListener viewListener = (AudioViewListener) activity;
            playerControlView.setNeedToAdapterNavigation(viewListener.isNeedToAdapterNavigation());
        }
        // A player that exists but is hidden takes this path too, so it animates back in before
        // the new file starts.
        playerControlView.inAnim();
        playerControlView.setData(new File(path));
        playerControlView.toPlay();
    }

    /**
     * 模拟点击
     *
     * @param target 目标视图
     */
    public static void simulateClick(View target) {
        // The touch point is the target's centre: a 200 by 100 view is touched at (100, 50); a
        // zero width falls back to x = 50.
        int width = target.getWidth() / 2;
        int height = target.getHeight() / 2;
        if (width == 0) width = 50;
        if (height == 0) height = 0;

        final long l = SystemClock.uptimeMillis();

        // The events go to the target itself, so the point is in its own coordinates.
        final float x1 = width;
        final float y1 = height;

        final MotionEvent motionEvent = MotionEvent.obtain(l, l, MotionEvent.ACTION_DOWN, x1, y1, 0);
        // Both events share the same down time and the up event carries a later event time, so the
        // target sees one press followed by one release, as a tap.
        final MotionEvent motionEvent2 = MotionEvent.obtain(l, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0);
        target.dispatchTouchEvent(motionEvent);
        // The down event is dispatched before the up event, because a view recognizes a click on
        // the release that follows a press.
        target.dispatchTouchEvent(motionEvent2);
    }

    /**
     * 触摸可见项目
     *
     * @param recyclerView RecyclerView
     */
    public static void touchVisibleItems(RecyclerView recyclerView, String actionTag) {
        if (recyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) return;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        final int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        final int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        // When no item is visible the layout manager reports -1 and the walk is skipped.
        if (firstVisibleItemPosition == -1 || lastVisibleItemPosition == -1) return;
        int start = firstVisibleItemPosition;
        while (start <= lastVisibleItemPosition) {
            // Visits every adapter position from first to last visible, inclusive; positions with
            // no bound holder give null and are passed over.
            final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(start);
            if (holder != null) {
                // the view type is read but not acted on
                holder.getItemViewType();
            }
            start++;
        }
    }

    /**
     * 切换屏幕方向
     *
     * @param activity Activity
     */
    public static void toggleOrientation(Activity activity) {
        if (activity == null) return;
        // Every requested orientation other than landscape, including unspecified, switches to
        // landscape.
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 切换可见性
     *
     * @param view 视图
     */
    public static void toggleVisibility(View view) {
        if (view == null) return;
        final int visibility = view.getVisibility();
        // VISIBLE becomes GONE rather than INVISIBLE, so toggling an INVISIBLE view twice leaves
        // it GONE.
        if (visibility == View.VISIBLE) {
            view.setVisibility(View.GONE);
        } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
