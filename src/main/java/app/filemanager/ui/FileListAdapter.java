/*
 * Binds file and folder rows for the folder lists and supplies the letter shown in the fast-scroll
 * bubble. Two row layouts are registered by item type, and only type 0 gets per-item data. The
 * back row's layout is shown as inflated.
 */
package app.filemanager.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.base.BaseAdapter;
import app.util.ExternalOpener;
import app.util.TimeUtils;
import model.FileItem;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import fileops.FileUtils;

import java.io.File;
import java.util.List;

import core.AppContext;
import common.CollectionUtils;

public class FileListAdapter extends BaseAdapter implements FastScrollRecyclerView.SectionedAdapter {

    public FileListAdapter() {
        // Type 2 is the back row and type 0 is a normal file or folder row. Rows of any other type
        // have no layout registered here.
        addItemType(2, R.layout.library_folder_grid_style_back);
        addItemType(0, R.layout.library_folder_grid_style);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindFileItem(helper, (FileItem) item);
    }

    /**
     * 绑定文件item数据
     */
    public void bindFileItem(BaseViewHolder helper, FileItem item) {
        // Only type 0 is filled in. Other types, including the back row, are left exactly as their
        // layout was inflated.
        switch (item.getItemType()) {
            case 0:
                File file = item.file;
                View iconLayout = helper.getView(R.id.flLoc_icloudCompat);
                ImageView folder = helper.getView(R.id.ivFolder);
                ImageView iv_thumb = helper.getView(R.id.ivThumb);
                ImageView imgCheckBox = helper.getView(R.id.ivArrow);
                TextView tv_folder_name = helper.getView(R.id.tv_folder_name);
                TextView tv_time = helper.getView(R.id.tv_time);
                TextView tv_song_count = helper.getView(R.id.tv_song_count);

                //更新选中的背景
                if (item.highlighted) {
                    // Both branches set a background explicitly, so a recycled row that was
                    // highlighted does not carry its tint over to a row that is not.
                    iconLayout.setBackground(new ColorDrawable(Color.parseColor("#2BFFAB00")));
                } else {
                    iconLayout.setBackground(new ColorDrawable());
                }
                //加载分类icon
                ExternalOpener.setFolderIcon(file, folder);
                //加载缩略图
                ExternalOpener.loadThumbnail(getContext(), file, iv_thumb);
                // 绑定选择状态
                item.bindCheckbox(imgCheckBox);
                //文件名
                tv_folder_name.setText(file.getName());
                //时间
                tv_time.setText(TimeUtils.formatDateTime(file.lastModified()));
                //大小
                tv_song_count.setText(file.isDirectory() ? AppContext.get().getString(R.string.item_num_tips, String.valueOf(countChildren(file))) : FileUtils.formatSize(file.length()));
                break;
            default:
                break;
        }
    }

    /**
     * 获取排序分组
     */
    @Override
    public String getSectionName(int position) {

        // The position is first passed through ExternalOpener.retreatIndex. The bounds check that
        // follows protects the lookup against an index past the end.
        position = ExternalOpener.retreatIndex(this, position);
        List<FileItem> entries = getData();
        if (!CollectionUtils.isEmpty(entries) && position <= entries.size() - 1) {
            FileItem e = entries.get(position);
            if (e != null && e.file != null) {
                // The bubble shows the first character of the file name, so "Music" shows "M".
                return e.file.getName().substring(0, 1);
            }
        }

        // The fallback covers empty data, an out-of-range position, a null entry and an entry with
        // no file.
        return "#";
    }


    /**
     * 获取文件夹或文件的个数
     */
    private int countChildren(File dir) {
        // listFiles returns null when the path is not a directory or cannot be read, and that is
        // reported as 0. The count covers direct children only, hidden entries included.
        File[] list = dir.listFiles();
        if (list == null) {
            return 0;
        }
        return list.length;
    }

}
