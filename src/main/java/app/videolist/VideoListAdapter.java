/*
 * Outer list adapter for groups of videos. Each row whose layout has an inner RecyclerView gets a
 * three-column grid backed by a VideoGridAdapter. Package-private accessors expose selectMode,
 * listener and the context, so the grid adapters and their listeners share a single edit state. A
 * grid cell click in edit mode toggles its checkbox; otherwise it opens the player.
 */
package app.videolist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.OnItemClickListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;
import com.peldevio.business.media.video.play.VideoPlayActivity;

import java.io.File;

import app.listing.BaseImgListAdapter;

import model.FileItem;
import listener.ImgPreviewCallback;

import app.adapter.base.BaseListAdapter;

/**
 * 视频列表
 */
public class VideoListAdapter extends BaseImgListAdapter {
    public VideoListAdapter(String fmtName) {
        super(fmtName);
    }

    // 供网格适配器及其监听器访问父类的受保护成员
    boolean isEditMode() {
        return selectMode;
    }

    void setEditMode(boolean editMode) {
        this.selectMode = editMode;
    }

    ImgPreviewCallback getSelectCallback() {
        return listener;
    }

    Context getOwnerContext() {
        return getContext();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The inner RecyclerView is only present in some row layouts, so rows without one
        // skip the grid setup.
        RecyclerView rv = holder.getViewOrNull(R.id.recycler_view_list_group);
        if (rv != null) {
            rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // One grid adapter is created per view holder, not per bind. Each receives this
            // adapter as owner, so every row reads the same edit-mode flag.
            BaseListAdapter gridAdapter = new VideoGridAdapter(this,R.layout.item_video);
            gridAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseListAdapter adapter, View view, int position) {
                    if (isEditMode()) {
                        CheckBox checkBox = view.findViewById(R.id.cb_select);
                        // toggle fires the checkbox listener set in convert, which updates
                        // fileData.checked, the overlay and onSelectChanged.
                        checkBox.toggle();
                    } else {
                        // position indexes the grid adapter's data, not the outer list. Unlike
                        // PlayClickListener, this path starts the player without checking that the
                        // file exists.
                        FileItem item = (FileItem) gridAdapter.getData().get(position);
                        File videoFile = item.file;
                        // 跳转到播放视频界面
                        VideoPlayActivity.start(getContext(), videoFile);
                    }
                }
            });
            rv.setAdapter(gridAdapter);
        }
        return holder;
    }
}
