package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.base.BaseListAdapter;

/**
 * Click on a child view of a row (one registered with addChildClickViewIds). It is a BRVAH
 * OnItemChildClickListener, so it goes to setOnItemChildClickListener as it is.
 */
public interface OnItemChildClickListener extends com.chad.library.adapter.base.listener.OnItemChildClickListener {

    void onItemChildClick(BaseListAdapter adapter, View view, int position);

    /**
     * Forwards BRVAH's call to the method above, and the cast throws for an adapter that is not a
     * BaseListAdapter.
     */
    @Override
    default void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onItemChildClick((BaseListAdapter) adapter, view, position);
    }
}
