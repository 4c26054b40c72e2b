package app.adapter.base;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import entity.MultiItemEntity;

/**
 * A sectioned list: the item types registered with addItemType are bound by convert, and every
 * other type is a header row, shown with the layout given to the constructor and bound by
 * convertHeader.
 */
public abstract class MultiItemAdapter<T> extends BaseAdapter<T> {

    public MultiItemAdapter(@LayoutRes int headerLayoutResId) {
        super(headerLayoutResId);
    }

    /**
     * Binds a header row.
     */
    protected abstract void convertHeader(BaseViewHolder holder, MultiItemEntity item);

    /**
     * Binds a partial update (notifyItemChanged with a payload) of a non-header row.
     */
    protected void convertPayloadsAdapter(BaseViewHolder holder, T item, List<Object> payloads) {
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (isHeaderRow(holder)) {
            // Subtracts the header view count because getItem takes a data index, not an adapter
            // position. With one header view, position 3 is item 2.
            convertHeader(holder, (MultiItemEntity) getItem(position - getHeaderLayoutCount()));
            return;
        }
        // Rows that are not headers keep BRVAH's normal binding.
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item, List<? extends Object> payloads) {
        // Header rows can also arrive here through BRVAH's payload binding, so they are caught
        // again.
        if (isHeaderRow(holder)) {
            convertHeader(holder, (MultiItemEntity) item);
            return;
        }
        convertPayloadsAdapter(holder, item, (List<Object>) payloads);
    }

    private boolean isHeaderRow(BaseViewHolder holder) {
        int type = holder.getItemViewType();
        // Fixed views such as the header, footer and empty view are left out, so they are never
        // bound as section headers.
        return !isFixedViewType(type) && !hasItemType(type);
    }
}
