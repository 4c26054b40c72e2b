/*
 * Shows the images of one folder, whose path arrives in the extra_key_file_path extra, in a
 * three-column grid fed by the results LiveData of AlbumImgListVm. Tapping an image opens
 * ImgPreviewActivity over the whole list. A selection started from the adapter switches to
 * selection mode, where header labels copy, move, delete, share or zip the checked items. The
 * checked flags on the adapter's FileItem objects are the only record of the selection. Rename,
 * delete and move events on the default EventBus keep the grid in step with file changes.
 */
package com.peldevio.business.media.img.folder.sub;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldevio.R;
import com.peldevio.business.media.img.prev.ImgPreviewActivity;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.ConfirmDialog;
import com.peldevio.view.pop.sort.SortMenusPop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.zip.FileActions;
import app.zip.FileInfoDialog;

import banner.BannerHelper;

import base.BaseActivity;
import base.Resource;

import app.binding.ListScreenBinding;

import common.CollectionUtils;
import common.DensityUtils;

import core.AppContext;

import event.FileMoveEvent;
import event.FileRenameEvent;
import event.FilesDeleteEvent;

import listener.ImgPreviewCallback;

import app.media.MediaFileAdapter;

import model.FileItem;

import app.util.FileListUtils;

import app.adapter.base.BaseListAdapter;

import filezip.dialog.ZipDialogFragment;

import fileops.FileUtils;

/**
 * 文件夹下图片列表
 *
 */
public class AlbumImgListActivity extends BaseActivity {

    public ListScreenBinding binding;
    public String filePath;

    public AlbumImgListVm viewModel;

    public MediaFileAdapter adapter;
    // 排序信息
    public int sortField = 1;
    /**
     * sortField and sortOrder are handed to SortMenusPop as the current choice and replaced by
     * applySort.
     */
    public int sortOrder = 2;

    /**
     * The path travels in the extra_key_file_path extra, which onCreate reads back.
     */
    public static void start(Activity activity, String filePath) {
        Intent intent = new Intent(activity, AlbumImgListActivity.class);
        intent.putExtra("extra_key_file_path", filePath);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_screen;
    }

    @Override
    public String getPageName() {
        return "ac_album_img_list";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ListScreenBinding.bind(findViewById(R.id.main));

        if (null == getIntent()) {
            finish();
            return;
        }

        filePath = getIntent().getStringExtra("extra_key_file_path");
        // A missing intent or an empty path finishes the screen before the view model, the views
        // and the EventBus registration are set up.
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }

        // initViewModel must run before loadFiles, which calls viewModel. The LiveData observer
        // only fires once the activity is started, so adapter from initViews exists by the time a
        // result arrives.
        initViewModel();
        initViews();
        loadFiles();

        // Registration comes last, so events are handled only once the adapter and its list exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // 编辑状态下处理
        if (binding.maskLayout.getVisibility() == View.VISIBLE) {
            // 退出编辑状态
            exitSelectionMode();
            // A visible maskLayout marks selection mode. Consuming the press here means selection
            // mode is left first and a later press closes the screen.
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void hideHwBannerView(View bannerView) {
        // 隐藏华为广告布局
        BannerHelper.hideHwBanner(this, bannerView);
    }

    @Override
    public void hideCsjBannerView(View bannerView) {
        // 隐藏穿山甲广告布局
        BannerHelper.hideCsjBanner(this, bannerView);
    }

    private void initViewModel() {
        // The factory builds AlbumImgListVm with its no-argument constructor. ViewModelProvider
        // keeps the instance for this activity across configuration changes, so the factory runs
        // only when none is stored yet.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory(){
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    return (T) new AlbumImgListVm();
                }
            })
                .get(AlbumImgListVm.class);

        // 监听数据变化
        viewModel.getResultsLiveData().observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                switch (resource.getStatus()) {
                    case Resource.LOADING:
                        binding.refreshLayout.setRefreshing(true);
                        break;

                    case Resource.SUCCESS:
                        binding.refreshLayout.setRefreshing(false);

                        // The title becomes the folder name followed by the item count. For
                        // example, a folder named Camera with 12 images shows Camera (12).
                        List data = (List) resource.getData();
                        adapter.setList(data);

                        // 文件夹列表中显示文件总数
                        File file = new File(filePath);
                        binding.fifthLabel.setText(file.getName() + " (" + data.size() + ")");
                        break;

                    // An error only stops the refresh indicator, and the grid keeps its previous
                    // items.
                    case Resource.ERROR:
                        binding.refreshLayout.setRefreshing(false);
                        break;

                    default: break;
                }
            }
        });
    }

    private void initViews() {
        File file = new File(filePath);

        // 返回
        binding.firstImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        // 文件夹文件名
        binding.fifthLabel.setText(file.getName());

        // 取消编辑，退出编辑状态
        binding.secondImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                exitSelectionMode();
            }
        });

        // Toggling the header check box rewrites the checked flag on every loaded item, so
        // getSelectedFiles then returns all of the files or none. The visible rows are redrawn
        // afterwards with the new flags.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.checkBox.setText(R.string.pic_select_all);
                    for (FileItem fi : (List<FileItem>) adapter.getData()) {
                        fi.checked = true;
                    }
                } else {
                    binding.checkBox.setText(R.string.pic_select_none);
                    for (FileItem fi : (List<FileItem>) adapter.getData()) {
                        fi.checked = false;
                    }
                }
                adapter.notifyDataSetChanged();
                adapter.notifySelectionChanged();
            }
        });

        // 刷新
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFiles();
            }
        });

        // 列表
        GridLayoutManager lm = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(lm);
        DensityUtils.dp2px(this, 2);

        DensityUtils.dp2px(this, 3);
        int itemVerticalOffset = DensityUtils.dp2px(this, 10);

        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the bottom offset is set, 10dp converted to pixels for this display; the
                // other sides stay zero.
                outRect.bottom = itemVerticalOffset;

            }
        });

        adapter = new MediaFileAdapter();
        adapter.setOnItemClickListener(new listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter listAdapter, View v, int position) {

                // 编辑状态下，选择和取消
                if (adapter.isEditMode()) {
                    // In selection mode a tap toggles the check box with id checkBox inside the
                    // tapped row instead of opening the preview.
                    CheckBox cb = v.findViewById(R.id.checkBox);
                    cb.toggle();
                } else {
                    FileItem item = (FileItem) adapter.getItem(position);
                    File itemFile = item.file;
                    // A null file is ignored. A file deleted since the list was loaded shows
                    // hint_file_not_found instead of opening the preview.
                    if (itemFile == null) return;
                    if (!itemFile.exists()) {
                        Toast.makeText(AlbumImgListActivity.this,
                                AppContext.getContext().getString(R.string.hint_file_not_found),
                                Toast.LENGTH_LONG)
                                .show();
                        return;
                    }
                    // 打开图片预览
                    List<FileItem> images = adapter.getData();
                    // Every listed file goes to the preview, and the start index is the tapped
                    // file's position found by File.equals. For example, tapping the third of five
                    // images opens the preview at index 2 of five paths.
                    ArrayList<File> files = new ArrayList<>();
                    for (FileItem image : images) {
                        files.add(image.file);
                    }
                    ImgPreviewActivity.start(AlbumImgListActivity.this,
                            FileActions.toAbsolutePaths(files),
                            files.indexOf(itemFile));

                }
            }

        });

        adapter.setSelectionListener(new ImgPreviewCallback() {
            @Override
            public void onSelectStart() {
                // Selection mode is entered first, then the count label is filled at once for the
                // item that started it.
                enterSelectionMode();
                onSelectChanged();
            }

            @Override
            public void onSelectChanged() {
                // The count is recomputed from the checked flags on each change. Zero shows
                // pic_select_hint; three checked images fill pic_select_count with "3".
                int count = getSelectedFiles().size();
                if(count == 0) {
                    binding.sixthLabel.setText(getResources().getString(R.string.pic_select_hint));
                    return;
                }

                binding.sixthLabel.setText(getResources().getString(R.string.pic_select_count, String.valueOf(count)));
            }
        });

        binding.recyclerView.setAdapter(adapter);

        // 操作相关事件
        binding.thirdImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 排序
                SortMenusPop pop = new SortMenusPop(AlbumImgListActivity.this, sortField, sortOrder);
                pop.setListener(new SortMenusPop.MenuListener() {
                    @Override
                    public void onMenuItemClick(int field, int order) {
                        applySort(field, order);
                    }
                });
                pop.showAsDropDown(binding.thirdImage);
            }
        });

        // getSelectedFiles builds an ArrayList, so the casts to ArrayList<File> here and in the
        // share action hold.
        binding.firstLabel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Copy passes mode 0 and move mode 1.
                FileActions.showMoveDialogAt(getSupportFragmentManager(), 0, (ArrayList<File>) getSelectedFiles(), 1);
            }
        });

        binding.thirdLabel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FileActions.showMoveDialogAt(getSupportFragmentManager(), 1, (ArrayList<File>) getSelectedFiles(), 1);
            }
        });

        binding.secondLabel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new ConfirmDialog(AlbumImgListActivity.this)
                    .setTitle(AppContext.getContext().getString(R.string.file_delete))
                    .setMessageGone()
                    .setNegativeText(AppContext.getContext().getString(R.string.dialog_cancel).toUpperCase())
                    .setPositiveText(AppContext.getContext().getString(R.string.delete_tips).toUpperCase())
                    .isShowDelTip(true)
                    .setOnClickListener(new ConfirmDialog.onBtnClickListener() {
                        @Override
                        public void onNegativeClick(ConfirmDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositiveClick(ConfirmDialog dialog) {
                            // The dialog is closed before deleting, and the same selected list is
                            // then posted in a FilesDeleteEvent. Because the post happens on the
                            // main thread and the subscriber uses ThreadMode.MAIN, EventBus runs
                            // onFilesDeleteEvent before post returns, which drops the items from
                            // this grid.
                            dialog.dismiss();
                            // 删除
                            List<File> files = getSelectedFiles();
                            // 真正删除动作
                            FileActions.deleteFiles(files);
                            // 删除完成后发送事件通知
                            FilesDeleteEvent event = new FilesDeleteEvent();
                            event.files = files;
                            EventBus.getDefault().post(event);
                        }
                    })
                    .show();
            }
        });

        binding.fourthLabel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ArrayList<File> files = (ArrayList<File>) getSelectedFiles();
                // The selected files are shared as images through FileInfoDialog using
                // FileUtils.TYPE_IMAGE.
                FileInfoDialog.shareFilesByType(AlbumImgListActivity.this, files, FileUtils.TYPE_IMAGE);
            }
        });

        binding.seventhLabel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The selected files are turned into a path list for ZipDialogFragment, which is
                // shown under the tag FileZipDialogFragment.
                ZipDialogFragment.newInstance(FileListUtils.toPathList(getSelectedFiles())).show(AlbumImgListActivity.this.getSupportFragmentManager(), "FileZipDialogFragment");
            }
        });
    }

    public final void enterSelectionMode() {
        // Showing maskLayout is what onBackPressed checks to decide that selection mode is active.
        binding.maskLayout.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        adapter.setEditMode(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears every checked flag as well as hiding the header, so the next selection starts empty
     * and the label returns to pic_select_hint.
     */
    public final void exitSelectionMode(){
        binding.maskLayout.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.GONE);
        binding.sixthLabel.setText(getResources().getString(R.string.pic_select_hint));
        for (FileItem fi : (List<FileItem>) adapter.getData()) {
            fi.checked = false;
        }
        adapter.setEditMode(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Used for the first load and for pull-to-refresh. The result comes back through the LiveData
     * observer set in initViewModel.
     */
    public final void loadFiles() {
        viewModel.loadImages(filePath);
    }

    /**
     * The field and order are stored before sorting so that the next SortMenusPop opens with them.
     * The current adapter list is what gets sorted.
     */
    public void applySort(int field, int order) {
        sortField = field;
        sortOrder = order;
        viewModel.sortImages(adapter.getData(), sortField, sortOrder);
    }

    /**
     * Builds a new list, in adapter order, holding the file of each checked item. With nothing
     * checked it is empty rather than null.
     */
    private List<File> getSelectedFiles() {
        List<File> selected = new ArrayList<>();
        for (FileItem fi : (List<FileItem>) adapter.getData()) {
            if (fi.checked) {
                selected.add(fi.file);
            }
        }
        return selected;
    }

    /**
     * A null old or new file drops the event. Otherwise the matching row keeps its FileItem but
     * points at the new file, and only that position is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FileRenameEvent event) {
        File old = event.oldFile;
        File now = event.newFile;
        if (old == null || now == null) return;

        FileItem fi = findItemByFile(old);
        if (fi != null) {
            fi.file = now;
            int pos = adapter.getData().indexOf(fi);
            adapter.notifyItemChanged(pos);
        }
    }

    /**
     * Files not shown in this grid are skipped because findItemByFile returns null. One
     * notifyItemsChanged follows all removals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FilesDeleteEvent event) {
        List<File> files = event.files;
        if (CollectionUtils.isEmpty(files)) return;

        for (File file : files) {
            FileItem fi = findItemByFile(file);
            if (fi != null) {
                adapter.remove(fi);
            }
        }
        adapter.notifyItemsChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(FileMoveEvent event) {
        // Only the keys of pathMap are read, as source paths, and each matching item is removed
        // from the grid.
        if (event == null || event.pathMap == null || event.pathMap.isEmpty()) return;

        for (String path : event.pathMap.keySet()) {
            FileItem fi = findItemByFile(new File(path));
            if (fi != null) {
                adapter.remove(fi);
            }
        }
        adapter.notifyItemsChanged();
    }

    /**
     * This is a linear search by File.equals, which compares path strings rather than canonical
     * files, so a relative and an absolute path to the same file do not match. Items with a null
     * file are skipped, and no match returns null.
     */
    public final FileItem findItemByFile(File file) {
        for (FileItem fi : (List<FileItem>) adapter.getData()) {
            File oldFile = fi.file;
            if (oldFile == null) continue;

            if (oldFile.equals(file)) {
                return fi;
            }
        }
        return null;
    }

}
