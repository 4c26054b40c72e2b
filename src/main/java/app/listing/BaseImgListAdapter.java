/*
 * Base adapter for a list of FileGroup rows. Each row is a date header, an ad slot, or a group
 * whose files are shown by a nested RecyclerView's BaseListAdapter. On bind it feeds a group's
 * FileItem list into that nested adapter, and it refreshes the nested adapter on rename payloads.
 * The fast scroller gets section labels from each row's date or its first file's modification
 * time. Changing expanded, or setting selectMode, makes every row rebind.
 */
package app.listing;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.base.BaseListAdapter;
import app.adapter.base.MultiItemAdapter;
import app.util.ExternalOpener;
import app.util.FileListUtils;
import app.util.TimeUtils;

import entity.MultiItemEntity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import event.FileRenameEvent;

import model.FileGroup;
import model.FileItem;
import listener.ImgPreviewCallback;

import common.CollectionUtils;

import java.util.List;

public abstract class BaseImgListAdapter extends MultiItemAdapter implements FastScrollRecyclerView.SectionedAdapter {

    public String title;
    public ImgPreviewCallback listener;
    public boolean expanded;
    public boolean selectMode;

    public BaseImgListAdapter(String title) {
        super(R.layout.holder_file_group);
        this.title = title;
        // Group rows and ad rows use their own layouts, keyed by the FileGroup type constants.
        this.addItemType(FileGroup.TYPE_GROUP, R.layout.holder_img_gridlist);
        this.addItemType(FileGroup.TYPE_AD, R.layout.holder_file_adhead);
    }

    @Override
    public String getSectionName(int position) {
        // The position goes through ExternalOpener.retreatIndex before indexing the data; a result
        // at or past the data size yields an empty label.
        position = ExternalOpener.retreatIndex(this,position);
        List<FileGroup> data = this.getData();
        if (data.size() <= position) return "";
        FileGroup img = data.get(position);
        // Headers are labelled by their date string, ads by the fixed "AD", and groups by the
        // formatted last-modified time of their first file; a group with no files gets an empty
        // label.
        if (img.isHeader) {
            return img.date;
        } else if (img.isAd) {
            return "AD";
        } else {
            List<FileItem> fileItems = img.items;
            if (CollectionUtils.isEmpty(fileItems)) {
                return "";
            } else {
                FileItem fileItem = fileItems.get(0);
                return TimeUtils.formatDate(fileItem.file.lastModified());
            }
        }
    }

    @Override
    public void convertHeader(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        bindHeader(baseViewHolder, (FileGroup) multiItemEntity);
    }

    public void bind(BaseViewHolder helper, FileGroup item) {
        switch (item.getItemType()) {
            case FileGroup.TYPE_GROUP: {
                // Only group rows bind here. The nested adapter is not created in this class, and
                // while it is null the group's items are not delivered.
                RecyclerView nestView = helper.getView(R.id.recycler_view_list_group);
                BaseListAdapter listAdapter = (BaseListAdapter) nestView.getAdapter();
                if (listAdapter != null) {
                    listAdapter.setNewData(item.items);
                }
                break;
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bind(helper, (FileGroup) item);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void convertPayloadsAdapter(BaseViewHolder helper, Object item, List payloads) {
        convertPayloads(helper, (FileGroup) item, payloads);
    }

    public void convertPayloads(BaseViewHolder baseViewHolder, FileGroup fileGroup, List<Object> payloads) {
        // The base class handles the payloads first. Then the nested list is fully refreshed once
        // for each FileRenameEvent among them, so two events refresh it twice; other payload types
        // cause no nested refresh.
        super.convertPayloadsAdapter(baseViewHolder, fileGroup, payloads);
        RecyclerView nestView = baseViewHolder.getView(R.id.recycler_view_list_group);
        BaseListAdapter adapter = (BaseListAdapter) nestView.getAdapter();
        if (adapter != null) {
            for (Object o : payloads) {
                if (o instanceof FileRenameEvent) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void bindHeader(BaseViewHolder helper, FileGroup item) {
        TextView nameView = helper.getView(R.id.text_view_name);
        nameView.setText(FileListUtils.getDateLabel(item.date));
    }

    public void setExpanded(boolean expanded) {
        // Returning early when the value is unchanged avoids a full redraw; setSelectMode, by
        // contrast, always refreshes.
        if (expanded == this.expanded) {
            return;
        }
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    public void setListener(ImgPreviewCallback listener) {
        this.listener = listener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public boolean isSelecting() {
        return selectMode;
    }
}
