package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.base.BaseListAdapter;

/**
 * Row long click on a BaseListAdapter; returns true when the press is consumed. It is a BRVAH
 * OnItemLongClickListener, so it goes to setOnItemLongClickListener as it is.
 */
public interface OnItemLongClickListener extends com.chad.library.adapter.base.listener.OnItemLongClickListener {

    boolean onItemLongClick(BaseListAdapter adapter, View view, int position);

    @Override
    default boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires a BaseListAdapter; the returned flag passes straight through, so true
        // still consumes the press.
        return onItemLongClick((BaseListAdapter) adapter, view, position);
    }
}
