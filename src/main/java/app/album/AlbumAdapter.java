/*
 * Binds albums into grid cells: a cover loaded by Glide, the display name, the item count and, in
 * edit mode, a checkbox whose state is written back into AlbumItem.checked. Every checkbox change
 * shows or hides the cell's mask and calls the single SelectionChangeListener, which the fragment
 * uses to update its selection bar. It also supplies fast-scroll section letters taken from folder
 * names.
 */
package app.album;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.List;

import app.adapter.base.BaseListAdapter;
import app.util.ExternalOpener;
import app.section.ItemSectionProvider;
import common.CollectionUtils;
import common.ScreenUtils;

public class AlbumAdapter extends BaseListAdapter<AlbumItem, BaseViewHolder> implements ItemSectionProvider, FastScrollRecyclerView.SectionedAdapter {
    public final int imageSize;
    public boolean editMode;
    public SelectionChangeListener selectionListener;

    public interface SelectionChangeListener {
        void onSelectionChanged();
    }

    public AlbumAdapter() {
        super(R.layout.item_img_album);
        // A third of the screen width, matching the fragment's three-column grid; Glide loads
        // covers at this size.
        imageSize = ScreenUtils.getScreenWidth() / 3;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setSelectionListener(SelectionChangeListener listener) {
        this.selectionListener = listener;
    }

    public void notifySelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    @Override
    public void convert(final BaseViewHolder baseViewHolder, final AlbumItem item) {
        ImageView coverImg = baseViewHolder.getView(R.id.img_cover);
        TextView nameTv = baseViewHolder.getView(R.id.tv_name);
        TextView sizeLabelTv = baseViewHolder.getView(R.id.tv_size_label);
        CheckBox checkbox = baseViewHolder.getView(R.id.checkbox);
        View maskView = baseViewHolder.getView(R.id.mask_view);

        Glide
                .with(coverImg)
                .load(item.cover)
                .override(imageSize)
                .into(coverImg);
        nameTv.setText(item.getDisplayName());
        sizeLabelTv.setText(String.valueOf(item.itemCount));
        checkbox.setOnCheckedChangeListener(null);
        // Attached before setChecked below, so restoring the state of a recycled box updates this
        // item's mask and notifies the listener, not the previous item's.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.checked = isChecked;
            if (isChecked) {
                maskView.setVisibility(View.VISIBLE);
            } else {
                maskView.setVisibility(View.GONE);
            }
            if (selectionListener != null) {
                selectionListener.onSelectionChanged();
            }
        });
        if (editMode) {
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setChecked(item.checked);
        } else {
            checkbox.setVisibility(View.GONE);
            // Outside edit mode the mask is hidden whatever item.checked holds.
            maskView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getSectionName(int position) {
        // The index from ExternalOpener.retreatIndex is checked against the data. An empty list,
        // an index past the end or an item with no dir gives "#".
        int rPos = ExternalOpener.retreatIndex(this, position);
        List<AlbumItem> albums = getData();
        if (CollectionUtils.isEmpty(albums) || rPos > albums.size() - 1) {
            return "#";
        }
        AlbumItem item = albums.get(rPos);
        if (item == null || item.dir == null) {
            return "#";
        }
        // The label is the first character of the folder name, not of the display name, so the
        // all-albums entry is labelled from its dir.
        return item.dir.getName().substring(0, 1);
    }


}
