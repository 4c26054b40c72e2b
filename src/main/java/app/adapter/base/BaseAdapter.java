package app.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A list adapter with one layout per item type, registered with addItemType. The type of a row
 * is the getItemType() of its item (a MultiItemEntity).
 */
public abstract class BaseAdapter<T> extends BaseListAdapter<T, BaseViewHolder> {

    /**
     * Maps an item type to its layout id, and is filled by addItemType.
     */
    final SparseIntArray layouts = new SparseIntArray();

    public BaseAdapter() {
        super(0);
    }

    /**
     * layoutResId is used for the types that have no layout of their own.
     */
    BaseAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    boolean hasItemType(int type) {
        // This uses indexOfKey rather than get, because get returns 0 for an unknown type and that
        // cannot be told apart from a stored 0.
        return layouts.indexOfKey(type) >= 0;
    }

    @Override
    protected int getDefItemViewType(int position) {
        Object item = getData().get(position);
        if (item instanceof MultiItemEntity) {
            // The item decides its own row type. Items that are not MultiItemEntity fall back to
            // BaseQuickAdapter's default type.
            return ((MultiItemEntity) item).getItemType();
        }
        return super.getDefItemViewType(position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Types that were never registered fall back to the constructor's layout.
        if (hasItemType(viewType)) {
            return createBaseViewHolder(parent, layouts.get(viewType));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }
}
