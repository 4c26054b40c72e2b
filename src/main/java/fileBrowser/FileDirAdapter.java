/*
 * Binds path-navigation crumbs to rows of app_file_nav_item. Each row shows the item's name. The
 * last crumb is drawn in red without its icon, and earlier crumbs are gray with the icon shown.
 * setPathItems swaps the whole list through setList.
 */
package fileBrowser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;

import java.util.List;

import app.adapter.base.BaseListAdapter;
import core.AppContext;

public class FileDirAdapter extends BaseListAdapter {
    public FileDirAdapter(List<FileDirItem> data) {
        super(R.layout.app_file_nav_item, data);
    }

    public void convertItem(@NonNull BaseViewHolder holder, FileDirItem item) {
        TextView nameText = holder.getView(R.id.name_view);
        ImageView iconView = holder.getView(R.id.dir_view);
        nameText.setText(item.name);

        // Both branches set visibility and color because rows are recycled, so a row once bound as
        // the last crumb would otherwise keep red text and a hidden icon.
        if (isLastItem(item)) {
            iconView.setVisibility(View.GONE);
            nameText.setTextColor(AppContext.getContext().getResources().getColor(R.color.red_E53542));
        } else {
            iconView.setVisibility(View.VISIBLE);
            nameText.setTextColor(AppContext.getContext().getResources().getColor(R.color.gray_5E6368));
        }
    }

    /**
     * Replaces the crumbs; null clears them.
     */
    public void setPathItems(List<FileDirItem> items) {
        setList(items);
    }

    public boolean isLastItem(FileDirItem item) {
        // indexOf falls back to instance identity, since FileDirItem does not override equals, and
        // it scans the list on every bind.
        return getData().indexOf(item) == (getData().size() - 1);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        convertItem(helper, (FileDirItem) item);
    }
}
