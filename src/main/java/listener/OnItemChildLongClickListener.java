package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.base.BaseListAdapter;

/**
 * Long click on a child view of a row (one registered with addChildLongClickViewIds); returns
 * true when the press is consumed. It is a BRVAH OnItemChildLongClickListener, so it goes to
 * setOnItemChildLongClickListener as it is.
 */
public interface OnItemChildLongClickListener extends com.chad.library.adapter.base.listener.OnItemChildLongClickListener {

    /**
     * Implement this overload; the BRVAH one below forwards every call to it.
     */
    boolean onItemChildLongClick(BaseListAdapter adapter, View view, int position);

    @Override
    default boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds only when the listener is set on a BaseListAdapter; any other adapter
        // throws ClassCastException here.
        return onItemChildLongClick((BaseListAdapter) adapter, view, position);
    }
}
