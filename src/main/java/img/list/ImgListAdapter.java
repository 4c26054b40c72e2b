/*
 * Shows image files in groups, with each group row holding its own three-column grid of files: the
 * outer adapter builds that grid in onCreateViewHolder, and ImgItemAdapter binds each file cell.
 * Selection state is shared between them. The outer adapter holds selectMode and listener, and
 * each FileItem holds checked. The inner adapter reads and writes all of these through its
 * listAdapter reference. A tap toggles the cell's checkbox in select mode. Otherwise it opens the
 * preview over every file in the list. A long press starts select mode.
 */
package img.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;
import com.peldevio.business.media.img.prev.ImgPreviewActivity;
import com.peldevio.view.NoDoubleClickListener;

import core.AppContext;
import app.adapter.base.BaseListAdapter;
import app.listener.ItemClickListener;
import app.section.ItemSectionProvider;
import common.CollectionUtils;
import fileops.FileUtils;
import app.listing.BaseImgListAdapter;
import model.FileGroup;
import model.FileItem;
import app.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 适配器
 */
public class ImgListAdapter extends BaseImgListAdapter implements ItemSectionProvider, LoadMoreModule {

    public ImgListAdapter(String pageTag) {
        super(pageTag);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Holders whose layout has no nested list get back null here and skip the grid setup.
        RecyclerView imgRv = holder.getViewOrNull(R.id.recycler_view_list_group);
        if (imgRv != null) {
            imgRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Each created holder gets its own item adapter. The click listener captures that
            // adapter, so position indexes into this grid's data, not the outer list.
            BaseListAdapter itemAdapter = new ImgItemAdapter(this, R.layout.item_group);
            itemAdapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(BaseListAdapter baseAdapter, View v, int position) {
                    if (selectMode) {
                        // The tap only flips the checkbox. The change listener set in convert then
                        // updates checked, the mask and the selected count.
                        CheckBox checkbox = v.findViewById(R.id.cb);
                        checkbox.toggle();
                    } else {
                        // Flattens every non-header, non-empty group in display order. Example:
                        // groups [header, {a, b}, header, {c}] give [a, b, c], so a tap on c at
                        // grid position 0 gives imgPosition 2.
                        ArrayList<File> imgFiles = new ArrayList<>();
                        for (FileGroup group : (List<FileGroup>) getData()) {
                            if (group.isHeader || CollectionUtils.isEmpty(group.items)) continue;
                            for (FileItem fileItem : (List<FileItem>) group.items) {
                                imgFiles.add(fileItem.file);
                            }
                        }
                        // indexOf matches by File.equals. If a file appears twice, the first index
                        // wins, and if it is not found the result is -1.
                        int imgPosition = imgFiles.indexOf(((FileItem) itemAdapter.getData().get(position)).file);
                        // The file list travels in the sticky event, not in the start call, which
                        // gets null. Posting it sticky lets a subscriber that registers after this
                        // line still receive it.
                        EventBus.getDefault().postSticky(new ImgPreviewListEvent(imgFiles));
                        ImgPreviewActivity.start(getContext(), null, imgPosition);
                    }
                }
            });
            imgRv.setAdapter(itemAdapter);
        }
        return holder;
    }

    /**
     * 图片列表子adapter
     */
    public class ImgItemAdapter extends BaseListAdapter {
        /**
         * The outer adapter. It holds the selectMode flag and the listener that every grid reads
         * and writes.
         */
        final ImgListAdapter listAdapter;

        public ImgItemAdapter(ImgListAdapter listAdapter, @LayoutRes int layoutResId) {
            super(layoutResId);
            this.listAdapter = listAdapter;
        }

        @Override
        public void convert(BaseViewHolder holder, @NonNull Object data) {
            FileItem item = (FileItem) data;
            ViewGroup layItemAll = holder.getView(R.id.lay_item_all);
            ImageView ivImage = holder.getView(R.id.iv_thumbs);
            View viewMask = holder.getView(R.id.selected_mask);
            CheckBox cb = holder.getView(R.id.cb);
            TextView tvImgName = holder.getView(R.id.tv_img_name);
            ImageView btnSelect = holder.getView(R.id.btn_option);
            TextView tvImgInfo = holder.getView(R.id.tv_img_info);
            File file = item.file;

            // Each bind issues a fresh Glide request, so a recycled cell is retargeted to this
            // file's image.
            Glide.with(getContext()).load(file.getAbsoluteFile()).into(ivImage);
            tvImgName.setText(file.getName());

            String lastModifyTimeStr = TimeUtils.formatHourMinute(file.lastModified());
            String fileSize = FileUtils.formatSize(file.length());
            // Example: a modification time and size joined by two spaces.
            String imgInfo = lastModifyTimeStr + "  " + fileSize;
            tvImgInfo.setText(imgInfo);

            // The listener is set before cb.setChecked below, so a bind that changes the checked
            // state also re-applies the mask and fires onSelectChanged.
            cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.checked = isChecked;
                if (isChecked) {
                    viewMask.setVisibility(View.VISIBLE);
                } else {
                    viewMask.setVisibility(View.GONE);
                }
                if (listAdapter.listener != null) {
                    listAdapter.listener.onSelectChanged();
                }
            });

            // Select mode shows both the option button and the checkbox. Outside it, both are
            // hidden and the mask is cleared, whatever checked holds.
            if (listAdapter.selectMode) {
                btnSelect.setVisibility(View.VISIBLE);
                cb.setVisibility(View.VISIBLE);
                cb.setChecked(item.checked);
                // A recycled checkbox may already hold this state, and then the listener does
                // not run, so the mask is set here too.
                viewMask.setVisibility(item.checked ? View.VISIBLE : View.GONE);
            } else {
                btnSelect.setVisibility(View.GONE);
                cb.setVisibility(View.GONE);
                viewMask.setVisibility(View.GONE);
            }

            // The option button previews only this one file. A file that no longer exists on disk
            // shows a toast instead.
            btnSelect.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    File file = item.file;
                    if (file == null) return;

                    if (!file.exists()) {
                        Toast.makeText(getContext(), AppContext.get().getString(R.string.str_text_tip_dlg_img_null_title), Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The anonymous subclass's initializer builds a one-element path list, so the
                    // start index is 0.
                    ImgPreviewActivity.start(getContext(), new ArrayList<String>() {
                        {
                            add(file.getAbsolutePath());
                        }
                    }, 0);
                }
            });

            layItemAll.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press that arrives while already in select mode is consumed and
                    // changes nothing.
                    if (listAdapter.selectMode) {
                        return true;
                    }
                    listAdapter.selectMode = true;
                    if (listAdapter.listener != null) {
                        listAdapter.listener.onSelectStart();
                    }
                    // checked is set on the item directly, not through the checkbox. The full
                    // notify then rebinds rows so checkboxes appear. Returning true consumes the
                    // press, so no click follows it.
                    item.checked = true;
                    listAdapter.notifyDataSetChanged();
                    return true;
                }
            });
        }
    }
}
