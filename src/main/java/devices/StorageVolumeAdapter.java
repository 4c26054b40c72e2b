package devices;

import android.os.storage.StorageVolume;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.base.BaseListAdapter;

/**
 * The storage volumes, one row each: the volume's label and its mount path.
 */
public class StorageVolumeAdapter extends BaseListAdapter<StorageVolume, BaseViewHolder> {

    public StorageVolumeAdapter() {
        // Starts with an empty, mutable list, so getData and setList work before the first update.
        super(R.layout.item_storage_volume, new ArrayList<>());
    }

    /**
     * Shows a copy of the given volumes, so the caller may keep changing its own list.
     */
    public void updateItems(List<StorageVolume> volumes) {
        // volumes must not be null, since the ArrayList copy constructor would throw.
        setList(new ArrayList<>(volumes));
    }

    /**
     * Returns the adapter's own list, not a copy; changing it without a notify leaves the rows out
     * of step with it.
     */
    public List<StorageVolume> getItems() {
        return getData();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StorageVolume volume) {
        // getDescription takes a context to give the volume's label.
        holder.setText(R.id.tv_volume_name, volume.getDescription(getContext()));
        // getDirectory needs API 30, which is also the lowest level that lists volumes here.
        holder.setText(R.id.tv_volume_path, volume.getDirectory() == null ? "" : volume.getDirectory().getAbsolutePath());
    }
}
