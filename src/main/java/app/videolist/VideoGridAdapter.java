/*
 * Binds each video FileItem into a grid cell: two thumbnails, the name, modification time and
 * size, a selection checkbox, a play button and a duration label. It reads its owner
 * VideoListAdapter's edit-mode flag and select callback. A duration not yet cached in the item is
 * loaded on an IO thread by DurationLoader and shown on the main thread by DurationObserver. The
 * click and long-press listeners receive this adapter so they can reach the owner and the context.
 */
package app.videolist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;

import java.io.File;

import model.FileItem;

import app.adapter.base.BaseListAdapter;

import fileops.FileUtils;

import app.util.TimeUtils;

import thumbnail.ThumbnailLoader;

import scheduler.Schedulers;

import io.reactivex.Observable;

/**
 * 视频网格
 */
public class VideoGridAdapter extends BaseListAdapter {
    /**
     * Package-private, so the listeners in this package can read and change the shared edit state
     * through it.
     */
    final VideoListAdapter owner;

    public VideoGridAdapter(VideoListAdapter owner, int layoutId) {
        super(layoutId);
        this.owner = owner;
    }

    // 供监听器访问父类的受保护成员
    Context getAdapterContext() {
        return getContext();
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        FileItem fileData = (FileItem) data;
        ViewGroup layout = helper.getView(R.id.layout_item_video);
        ImageView ivVideoThumb = helper.getView(R.id.iv_video_thumb1);
        ImageView ivVideoThumb2 = helper.getView(R.id.iv_video_thumb2);
        TextView tvName = helper.getView(R.id.tv_name);
        CheckBox cbSelect = helper.getView(R.id.cb_select);
        View vSelectOverlay = helper.getView(R.id.v_select_overlay);
        ImageView ivPlayIcon = helper.getView(R.id.iv_play);
        TextView tvInfo = helper.getView(R.id.tv_info);
        TextView tvDuration = helper.getView(R.id.tv_duration);

        // 读取文件信息
        File file = fileData.file;

        // The same file feeds two image views: Glide loads it into the first, and ThumbnailLoader
        // fills the second from its path.
        Glide.with(getContext())
                .load(file.getAbsoluteFile())
                .into(ivVideoThumb);

        String sFileName = file.getAbsolutePath();
        ThumbnailLoader.load(getContext(), sFileName, ivVideoThumb2);

        // 名称
        tvName.setText(file.getName());
        // 信息
        tvInfo.setText(TimeUtils.formatHourMinute(file.lastModified()) + "  " + FileUtils.formatSize(file.length()));

        // 复选框
        cbSelect.setOnCheckedChangeListener(null);
        // In edit mode, setChecked below fires this listener only when the checked state actually
        // changes. In that case the overlay follows the item's state, and onSelectChanged also
        // runs during binding.
        cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            fileData.checked = isChecked;
            if (fileData.checked) {
                vSelectOverlay.setVisibility(View.VISIBLE);
            } else {
                vSelectOverlay.setVisibility(View.GONE);
            }

            if (owner.getSelectCallback() != null) {
                owner.getSelectCallback().onSelectChanged();
            }
        });

        // The play icon appears only in edit mode. Leaving edit mode hides the checkbox and
        // overlay but keeps fileData.checked as it was.
        if (owner.isEditMode()) {
            ivPlayIcon.setVisibility(View.VISIBLE);
            cbSelect.setVisibility(View.VISIBLE);
            cbSelect.setChecked(fileData.checked);
        } else {
            ivPlayIcon.setVisibility(View.GONE);
            cbSelect.setVisibility(View.GONE);
            vSelectOverlay.setVisibility(View.GONE);
        }
        //跳转播放
        ivPlayIcon.setOnClickListener(new PlayClickListener(this, fileData));
        //时间
        long duration = fileData.duration;
        // A cached value above 0 is shown at once. At 0 or below, a load starts, and a failed load
        // leaves duration at 0, so every later bind of that item tries again.
        if (duration > 0) {
            // The tag names this file, so a late result for the view's previous file is dropped.
            tvDuration.setTag(sFileName);
            tvDuration.setText(TimeUtils.formatDuration(duration));
        } else {
            tvDuration.setTag(sFileName);
            // subscribeOn(io) keeps the retriever off the main thread, and observeOn(mainThread)
            // lets the observer touch the TextView. The label is not cleared here, so a recycled
            // cell shows its old text until the result arrives.
            Observable.create(new DurationLoader(this, sFileName, fileData))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.mainThread())
                    .subscribe(new DurationObserver(this, tvDuration, sFileName, fileData));
        }

        //长按多选
        layout.setOnLongClickListener(new SelectLongClickListener(this, fileData));
    }
}
