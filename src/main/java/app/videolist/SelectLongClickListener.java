/*
 * A long press enters selection mode on the owning list adapter, notifies the select callback,
 * marks the pressed item checked and rebinds the list. Returning true consumes the press, so no
 * click follows it.
 */
package app.videolist;

import android.view.View;

import model.FileItem;

public class SelectLongClickListener implements View.OnLongClickListener {
    private final VideoGridAdapter adapter;
    private final FileItem item;

    public SelectLongClickListener(VideoGridAdapter adapter, FileItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        // Already in edit mode, the press is consumed with no change, so it does not toggle the
        // item.
        if (adapter.owner.isEditMode()) {
            return true;
        }
        adapter.owner.setEditMode(true);
        if (adapter.owner.getSelectCallback() != null) {
            adapter.owner.getSelectCallback().onSelectStart();
        }
        item.checked = true;
        adapter.owner.notifyDataSetChanged();
        return true;
    }
}
