package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.base.BaseListAdapter;

/**
 * Row click on a BaseListAdapter. It is a BRVAH OnItemClickListener, so it goes to
 * setOnItemClickListener as it is.
 */
public interface OnItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {

    void onItemClick(BaseListAdapter adapter, View view, int position);

    @Override
    default void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Valid only on a BaseListAdapter; another BaseQuickAdapter fails this cast with
        // ClassCastException.
        onItemClick((BaseListAdapter) adapter, view, position);
    }
}
