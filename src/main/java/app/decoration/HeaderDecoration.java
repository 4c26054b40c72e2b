/*
 * Draws a copy of the current section's header over the top of a RecyclerView after the rows are
 * drawn. Each frame it scans view types backwards from the first visible row to the nearest
 * header, binds a private holder to it only when that position changes, and measures and lays it
 * out at the list's width. It then shifts the copy up by however far the next visible header has
 * entered its area. The holder is created once and reused across frames.
 */
package app.decoration;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header row of the section at the top of the list pinned while the section scrolls;
 * the next header pushes it up. Header rows are the rows of one view type.
 */
public class HeaderDecoration extends RecyclerView.ItemDecoration {

    private final int headerType;
    private RecyclerView.ViewHolder header;
    /**
     * Adapter position bound into header; it lets scrolling within one section skip rebinding, and
     * NO_POSITION forces the next bind.
     */
    private int headerPosition = RecyclerView.NO_POSITION;

    public HeaderDecoration(int headerType) {
        this.headerType = headerType;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) return;
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (first == RecyclerView.NO_POSITION) return;
        int position = first;
        while (position >= 0 && adapter.getItemViewType(position) != headerType) position--;
        // The backward walk reaches -1 when no header sits at or above the first visible row, and
        // then nothing is drawn.
        if (position < 0) return;

        if (header == null) {
            header = adapter.createViewHolder(parent, headerType);
            headerPosition = RecyclerView.NO_POSITION;
        }
        if (headerPosition != position) {
            adapter.bindViewHolder(header, position);
            headerPosition = position;
        }
        View view = header.itemView;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A fixed layout height is measured exactly; otherwise the header is measured UNSPECIFIED
        // and takes the height its content needs.
        int childHeight = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY) : heightSpec;
        view.measure(widthSpec, childHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // The next header, once it reaches the pinned one, pushes it up.
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition != RecyclerView.NO_POSITION && adapter.getItemViewType(childPosition) == headerType) {
                // Example: a pinned header 48 px high with the next header's top at 30 gives
                // offset -18, so the copy is drawn 18 px above the list top; at a top of 48 or
                // more, offset stays 0.
                if (child.getTop() < view.getHeight()) offset = child.getTop() - view.getHeight();
                break;
            }
        }
        c.save();
        c.translate(0, offset);
        view.draw(c);
        c.restore();
    }

    /**
     * Carries only the header view type into the decoration it builds.
     */
    public static class Builder {
        private final int headerType;

        public Builder(int headerType) {
            this.headerType = headerType;
        }

        public HeaderDecoration build() {
            return new HeaderDecoration(headerType);
        }
    }
}
