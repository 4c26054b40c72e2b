/*
 * Binds each file in a list to a grid cell with a thumbnail, name, date-and-size line, selection
 * checkbox, dark selection overlay and preview button. The adapter's edit-mode flag is read on
 * every bind and decides whether the checkbox, overlay and preview button appear, so changing it
 * only affects rows bound afterwards. Selection is stored in each FileItem's checked field;
 * checkbox toggles and long presses update it and report to the ImgPreviewCallback when one is
 * set. Tapping the preview button opens ImgPreviewActivity on that single file.
 */
package app.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;
import com.peldevio.business.media.img.prev.ImgPreviewActivity;
import com.peldevio.view.NoDoubleClickListener;

import app.adapter.base.BaseListAdapter;

import app.util.TimeUtils;

import app.zip.FileActions;

import fileops.FileUtils;

import model.FileItem;

import listener.ImgPreviewCallback;

import core.AppContext;

import common.ScreenUtils;

import imageload.ThumbnailTransformation;

import java.io.File;
import java.util.ArrayList;

/**
 * 视频图片文件适配器
 */

public class MediaFileAdapter extends BaseListAdapter {
    /**
     * Setting this does not refresh rows already on screen; they pick up the new mode only when
     * rebound.
     */
    public boolean editMode = false;

    /**
     * May stay null; both paths that call it check for null first.
     */
    public ImgPreviewCallback selectionListener;
    /** 缩略图尺寸：屏幕宽度的三分之一 */
    public static final int thumbnailSize = ScreenUtils.getScreenWidth() / 3;

    public MediaFileAdapter() {
        // The layout must contain every view id that bindItem looks up.
        super(R.layout.file_adapter_item);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setSelectionListener(ImgPreviewCallback listener) {
        this.selectionListener = listener;
    }

    public void notifySelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onSelectChanged();
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Every item in the list must be a FileItem, or this cast throws ClassCastException.
        bindItem(holder, (FileItem) item);
    }

    public void bindItem(BaseViewHolder holder, FileItem item) {

        // 根视图
        ViewGroup fileRoot = holder.getView(R.id.topview);
        // 缩略图
        ImageView thumbnail = holder.getView(R.id.backgroundImage);
        // 标记选中状态的黑色背景
        View selBackground = holder.getView(R.id.rl_selBgImage);
        // 多选框
        CheckBox cbSelected = holder.getView(R.id.checkBox);
        // 播放按钮
        ImageView playButton = holder.getView(R.id.bnPreView);
        // 文件名
        TextView tName = holder.getView(R.id.txtName);
        // 文件详情（日期 + 大小）
        TextView tDate = holder.getView(R.id.txtDate);

        File file = item.file;

        // 加载缩略图
        Glide.with(getContext())
                .load(file.getAbsoluteFile())
                .transform(new ThumbnailTransformation())
                .override(thumbnailSize)
                .into(thumbnail);

        // 设置基本信息
        tName.setText(file.getName());
        // Date and size share one TextView, separated by two spaces.
        tDate.setText(TimeUtils.formatDateOnly(file.lastModified()) + "  " + FileUtils.formatSize(file.length()));

        // 避免重复监听，这里简单解除之前的监听（如果有的话）
        cbSelected.setOnCheckedChangeListener(null);

        if (editMode) {
            playButton.setVisibility(View.VISIBLE);
            cbSelected.setVisibility(View.VISIBLE);
            selBackground.setVisibility(item.checked ? View.VISIBLE : View.GONE);
            // The old listener was removed just above, so restoring a recycled row's state here
            // cannot overwrite another item's checked flag or fire onSelectChanged.
            cbSelected.setChecked(item.checked);
        } else {
            // Outside edit mode, the selection overlay is hidden, but item.checked keeps its
            // value.
            playButton.setVisibility(View.GONE);
            cbSelected.setVisibility(View.GONE);
            selBackground.setVisibility(View.GONE);
        }
        // 监听 CheckBox 变化
        cbSelected.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The listener is attached again on each bind, so it always captures the item
            // currently shown in this holder.
            item.checked = isChecked;
            selBackground.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // Fires on both check and uncheck, so the callback can recount the selection each
            // time.
            notifySelectionChanged();
        });

        // 播放按钮点击：预览图片
        playButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The file is read at tap time; a null file is ignored silently, while a missing
                // file shows a long toast.
                File f = item.file;
                if (f == null) {
                    return;
                }
                if (!f.exists()) {
                    Toast.makeText(getContext(), AppContext.get().getString(R.string.file_not_exists), Toast.LENGTH_LONG).show();
                    return;
                }
                ArrayList<File> src = new ArrayList<>();
                src.add(f);
                // The one file is wrapped in a list, and index 0 opens it as the first and only
                // image.
                ImgPreviewActivity.start(getContext(), FileActions.toAbsolutePaths(src),
                        0);
            }
        });

        // 长按：选中当前项并通知回调
        fileRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the data flag changes here; the checkbox and overlay show it once the row
                // is bound again.
                item.checked = true;
                if (selectionListener != null) {
                    selectionListener.onSelectStart();
                }
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
    }
}
