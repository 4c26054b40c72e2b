/*
 * Binds each MenuItem into item_main_home_rect: the title goes into tv_name, and the icon becomes
 * that TextView's top compound drawable, so one view shows both.
 */
package home;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;

import app.adapter.base.BaseListAdapter;
import menu.MenuItem;

/**
 * A grid of home features, each an icon over its title.
 */
public class FeatureAdapter extends BaseListAdapter<MenuItem, BaseViewHolder> {

    public FeatureAdapter() {
        super(R.layout.item_main_home_rect);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuItem item) {
        TextView title = holder.getView(R.id.tv_name);
        title.setText(item.getTitle());
        // getIcon is taken as a drawable resource id; the zeros leave the left, right and bottom
        // sides without a drawable.
        title.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
    }
}
