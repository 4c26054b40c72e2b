package app.filebrowser.adapter;

import com.chad.library.adapter.base.module.DraggableModule;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;

import java.io.File;
import java.util.List;

import app.adapter.base.BaseListAdapter;
import app.util.TimeUtils;
import fileBrowser.SelectionPayload;
import model.FileItem;

/**
 * File rows (layout item_file): icon, name, date and size, and a checkbox while selecting.
 * Child clicks: the row (R.id.content) and the icon (R.id.iv_app_icon); child long click: the
 * row. The ".." row (item.isBack) has its own layout (item_file_back), one view R.id.check_box,
 * the host's "go up" click; it has no checkbox and no long click. In select mode the checkbox
 * holds item.selected; in a selectable list (a picker) it holds item.checked.
 */
public class FileAdapter extends BaseListAdapter<FileItem, BaseViewHolder> implements DraggableModule {

    public interface SelectListener {
        void onSelectChanged();
    }

    public final String pageTag;
    public SelectListener selectListener;
    public boolean selectMode;
    public boolean allSelected;
    public boolean selectable;
    public boolean multiSelect;

    public FileAdapter(List<FileItem> data, String pageTag) {
        super(R.layout.item_file, data);
        this.pageTag = pageTag;
        addChildClickViewIds(R.id.content, R.id.iv_app_icon, R.id.check_box);
        addChildLongClickViewIds(R.id.content);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Only type 2 gets the back layout. Every other type uses item_file.
        return createBaseViewHolder(parent, viewType == 2 ? R.layout.item_file_back : R.layout.item_file);
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public boolean getSelectMode() {
        return selectMode;
    }

    /**
     * Only a flag that shows the checkboxes, like select mode; no item's flag is changed.
     */
    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Without multi select, checking a row unchecks the others.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * Replaces the rows with a copy of data (null gives an empty list).
     */
    public void setData(List<FileItem> data) {
        setList(data);
    }

    public void notifySelectChanged() {
        if (selectListener != null) {
            selectListener.onSelectChanged();
        }
    }

    public boolean isChecked(FileItem item) {
        return selectable ? item.checked : item.selected;
    }

    public void setChecked(FileItem item, boolean checked) {
        if (selectable) {
            item.checked = checked;
        } else {
            item.selected = checked;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, FileItem item) {
        // The back row has none of the views bound below, so it is left as inflated.
        if (item.isBack) {
            return;
        }
        ImageView iconView = holder.getView(R.id.iv_app_icon);
        TextView nameView = holder.getView(R.id.tv_name);
        TextView infoView = holder.getView(R.id.tv_info);
        File file = item.file;

        iconView.setImageResource(item.isDirectory() ? R.drawable.ic_file_folder : R.drawable.ic_file_unknown);
        nameView.setText(file.getName());
        // A folder shows its date only; a file shows its date and size.
        String date = TextUtils.isEmpty(item.date) ? TimeUtils.formatDateTime(file.lastModified()) : item.date;
        if (item.isDirectory()) {
            infoView.setText(date);
        } else {
            infoView.setText(date + "  " + Formatter.formatFileSize(getContext(), file.length()));
        }
        bindCheckBox(holder, item);
    }

    /**
     * A SelectionPayload toggles the row's check, as a tap on the checkbox does.
     */
    @Override
    protected void convert(BaseViewHolder holder, FileItem item, List<? extends Object> payloads) {
        // Toggling fires the listener set in bindCheckBox, so the item's flag flips and
        // selectListener is told, with no full rebind.
        for (Object payload : payloads) {
            if (payload instanceof SelectionPayload) {
                CheckBox checkBox = holder.getView(R.id.cb_select);
                checkBox.toggle();
            }
        }
    }

    private void bindCheckBox(BaseViewHolder holder, FileItem item) {
        CheckBox checkBox = holder.getView(R.id.cb_select);
        // Cleared first, so restoring the state of a recycled row fires no listener.
        checkBox.setOnCheckedChangeListener(null);
        // allSelected and selectMode only show the box. The state shown still comes from
        // isChecked.
        if (selectable || selectMode || allSelected) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(isChecked(item));
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // Set on every bind, so a recycled checkbox writes to the item it currently shows.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setChecked(item, isChecked);
            // Single select applies only in a selectable list. In select mode, other rows stay
            // selected.
            if (isChecked && !multiSelect && selectable) {
                for (FileItem other : getData()) {
                    if (other != item && other.checked) {
                        other.checked = false;
                        // indexOf gives the data index, and adding the header count turns it into
                        // an adapter position. For example, index 3 with one header is position 4.
                        notifyItemChanged(getData().indexOf(other) + getHeaderLayoutCount());
                    }
                }
            }
            // Called on every change, including unchecking and toggles from a SelectionPayload.
            notifySelectChanged();
        });
    }
}
