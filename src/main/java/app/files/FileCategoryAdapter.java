/*
 * Binds FileCategory items into list rows, showing a highlight strip, the category title and the
 * number of entries in the category's directory. Each bind touches the file system, because it
 * calls getDirectory, which may create the folder, and then lists it.
 */
package app.files;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import app.adapter.base.BaseListAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.MainApp;
import com.peldevio.R;

public class FileCategoryAdapter extends BaseListAdapter {

    public FileCategoryAdapter() {
        // Passes a layout resource id to the base adapter; the row views are looked up by R.id in
        // bindCategory.
        super(2131558521);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindCategory(helper, (FileCategory) item);
    }

    public void bindCategory(BaseViewHolder helper, FileCategory category) {
        View selectView = helper.getView(R.id.vLine);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvCount = helper.getView(R.id.tvCount);
        // The highlight is one-shot: the flag is cleared while drawing, so the next rebind without
        // a new restoreSelection shows the row unselected.
        if (category.selected) {
            category.selected = false;
            selectView.setBackground(new ColorDrawable(Color.parseColor("#2BFFAB00")));
        } else {
            selectView.setBackground(new ColorDrawable());
        }
        tvName.setText(category.getTitle());
        // File.list returns null when the path is not a readable directory; that case is shown as
        // a count of 0.
        String[] array = category.getDirectory().list();
        int count = 0;
        if (array != null) {
            count = array.length;
        }
        tvCount.setText(MainApp.getInstance().getResources().getString(2131886524, String.valueOf(count)));
    }

}
