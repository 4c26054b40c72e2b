/*
 * Instances come only from HeaderDecorationBuilder, since the constructor is private. RecyclerView
 * asks getItemOffsets for every child as it lays them out.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Separates the rows of a list by a 1 px gap, leaving rows of the header view type without one.
 */
public class ListDecoration extends RecyclerView.ItemDecoration {
    /**
     * View type whose rows get no gap; every other type gets one.
     */
    private final int headerType;

    private ListDecoration(int headerType) {
        this.headerType = headerType;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // Only the bottom offset is set. With headerType 0, a row of type 0 gets 0 and a row of
        // type 1 gets 1 px; a view without a holder also gets 1.
        outRect.set(0, 0, 0, holder != null && holder.getItemViewType() == headerType ? 0 : 1);
    }

    public static class HeaderDecorationBuilder {
        private final int headerType;

        public HeaderDecorationBuilder(int headerType) {
            this.headerType = headerType;
        }

        public ListDecoration build() {
            return new ListDecoration(headerType);
        }
    }
}
