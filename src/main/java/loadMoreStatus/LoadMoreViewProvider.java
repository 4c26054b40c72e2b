/*
 * Supplies the load-more footer for BaseRecyclerViewAdapterHelper adapters. getRootView inflates
 * the library's footer layout. Each status getter fetches one child view from the inflated holder
 * by id: the loading, complete, end or failed view.
 */
package loadMoreStatus;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.R;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import view.util.ViewInflaterKt;

public final class LoadMoreViewProvider extends BaseLoadMoreView {

    @Override
    public View getLoadComplete(@NotNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(@NotNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(@NotNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_fail_view);
    }

    @Override
    public View getLoadingView(@NotNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getRootView(@NotNull ViewGroup viewGroup) {
        // The layout and the ids both come from the library's R, so every getter's id must exist
        // in this layout.
        return ViewInflaterKt.getItemView(viewGroup, R.layout.brvah_quick_view_load_more);
    }

}
