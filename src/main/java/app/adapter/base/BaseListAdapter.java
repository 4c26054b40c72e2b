package app.adapter.base;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import listener.OnItemClickListener;

/**
 * The app's list adapter: BRVAH's BaseQuickAdapter plus the few calls the app adds. The app's
 * listener interfaces (package listener) are BRVAH listeners too, so setOnItemClickListener and
 * the other BRVAH setters take them as they are.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public BaseListAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * BRVAH's setNewData returns at once when handed the list it holds; here that list is redrawn,
     * so a caller that changed the items in place sees them again.
     */
    @Override
    public void setNewData(List<T> data) {
        // This is an identity check, not equals, so a new list with the same items still goes
        // through super.
        if (data == getData()) {
            // A full redraw with no change animations. Any row count change since the last draw is
            // only picked up through this.
            notifyDataSetChanged();
            return;
        }
        super.setNewData(data);
    }

    /**
     * Same as setOnItemClickListener.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    /**
     * Redraws every row once, e.g. after several items were removed.
     */
    public void notifyItemsChanged() {
        // Rebinds every visible row and drops item animations, which is cheaper than notifying
        // each removed position.
        notifyDataSetChanged();
    }
}
