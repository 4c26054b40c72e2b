/*
 * Shows image files grouped into sections, backed by ImgByDateViewModel. refreshData asks the view
 * model for sections in scopeType, and the list-state observer passes each successful result to
 * showData and reports the file total to the host. The host activity gets select-start, total and
 * selected-count callbacks if it implements FileListView. It is held from onAttach to onDetach.
 * EventBus rename, delete and move events keep the data in step with file changes. Registration in
 * onViewCreated must stay paired with unregistration in onDestroyView.
 */
package img.list;

import app.binding.FragmentImgListBinding;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldevio.business.media.img.date.ImgByDateViewModel;
import com.peldevio.view.pop.scope.FileScopeType;

import core.AppContext;
import app.base.BaseListFragment;
import base.Resource;
import decoration.ListDecoration;
import common.CollectionUtils;
import common.DensityUtils;
import event.FileMoveEvent;
import event.FileRenameEvent;
import event.FilesDeleteEvent;
import model.FileGroup;
import model.FileItem;
import img.model.FileListView;
import listener.ImgPreviewCallback;
import app.util.FileListUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片列表界面
 */
public class ImgListFragment extends BaseListFragment<ImgListAdapter> {
    public FragmentImgListBinding binding;

    /**
     * The host callback. It is null when the context does not implement FileListView, and again
     * after detach, so every use is null-checked.
     */
    public FileListView listener;
    public ImgByDateViewModel viewModel;

    /**
     * The scope passed to loadSections. setScopeType changes it and reloads.
     */
    public int scopeType = FileScopeType.SCOPE_PUBLIC;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentImgListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register in onViewCreated. EventBus throws on registering a subscriber that
        // is still registered, so a recreated view needs this.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FileListView) {
            listener = (FileListView) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        initViewModel();
        initDecorations();
        // A select start is forwarded to the host. Each checkbox change recounts the selection
        // over the whole adapter data, and the result returns through the selected-count observer.
        adapter.setListener(new ImgPreviewCallback() {
            @Override
            public void onSelectStart() {
                if (listener != null) {
                    listener.onSelectModeStart();
                }
            }

            @Override
            public void onSelectChanged() {
                viewModel.updateSelectedCount(adapter.getData());
            }
        });
        // All sections arrive in one load, so paging is off. onDataLoaded switches it off again
        // after the base class handles each load.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    public void onUserVisible(boolean firstVisible, boolean forceRefresh) {
        super.onUserVisible(firstVisible, forceRefresh);
        // The first time the page becomes visible it refreshes automatically. After that,
        // onVisibilityChanged reloads on each return to view.
        if (firstVisible) autoRefresh();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) refreshData();
    }

    private void initDecorations() {
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Computed once per decoration. 8 dp becomes pixels for the device density.
            public final int bottomOffset = DensityUtils.dp2px(AppContext.get(), 8f);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int itemViewType = adapter.getItemViewType(position);
                // Each non-header row gets an 8 dp bottom gap, and header rows get none.
                if (itemViewType != FileGroup.TYPE_HEADER) {
                    outRect.bottom = bottomOffset;
                }
            }
        });
        binding.recyclerView.addItemDecoration(new ListDecoration.HeaderDecorationBuilder(FileGroup.TYPE_HEADER).build());
    }

    private void initViewModel() {
        // The factory ignores modelClass and always builds ImgByDateViewModel. Because the
        // provider is scoped to this fragment, the instance is kept across configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class modelClass) {
                return new ImgByDateViewModel();
            }
        }).get(ImgByDateViewModel.class);
        // The view model follows the fragment's lifecycle. The two observers use the view
        // lifecycle, so they stop when the view is destroyed.
        getLifecycle().addObserver(viewModel);
        viewModel.getListState().observe(getViewLifecycleOwner(), result -> {
            switch (result.getStatus()) {
                case Resource.LOADING:
                    // The full loading view appears only on the first load. Later reloads show
                    // only the swipe refresh indicator, which SUCCESS and ERROR both stop.
                    if (firstLoad) {
                        showLoading();
                    }
                    break;
                case Resource.SUCCESS:
                    binding.refreshLayout.setRefreshing(false);
                    List<FileGroup> list = (List<FileGroup>) result.getData();
                    // The total counts files, not rows. Example: groups with 3 items, null items,
                    // 0 items and 2 items give 5.
                    int count = countItems(list);
                    if (listener != null) {
                        listener.onTotalCountChanged(count);
                    }
                    showData(list);
                    break;
                case Resource.ERROR:
                    binding.refreshLayout.setRefreshing(false);
                    break;
            }
        });
        viewModel.getSelectedCountState().observe(getViewLifecycleOwner(), result -> {
            if (result.getStatus() == Resource.SUCCESS) {
                if (listener != null) {
                    listener.onSelectedCountChanged((Integer) result.getData());
                }
            }
        });
    }

    private void refreshData() {
        viewModel.loadSections(scopeType);
    }

    @Override
    public void onDataLoaded(List result, int page) {
        super.onDataLoaded(result, page);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    public final int countItems(List<FileGroup> fileGroups) {
        if (fileGroups == null) return 0;
        int total = 0;
        for (FileGroup group : fileGroups) {
            if (group.items == null || group.items.size() == 0) {
                continue;
            }
            total += group.items.size();
        }
        return total;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FileRenameEvent event) {
        File oldFile = event.oldFile;
        File newFile = event.newFile;
        // Scans every group, and in each replaces at most the first item whose file equals
        // oldFile. The changed row is notified with the event as payload, offset by the header
        // count, so only that row is rebound.
        List<FileGroup> dataList = adapter.getData();
        if (CollectionUtils.isNotEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                FileGroup group = dataList.get(i);
                if (CollectionUtils.isEmpty(group.items)) {
                    continue;
                }
                for (FileItem fileItem : (List<FileItem>) group.items) {
                    if (!oldFile.equals(fileItem.file)) {
                        continue;
                    }

                    fileItem.file = newFile;
                    adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i, event);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FilesDeleteEvent event) {
        // Removal works on the view model's scanned files, and setScannedFiles then
        // pushes the list back. The shown list is not edited directly.
        final List dataList = viewModel.getScannedFiles();
        final List<File> deleteFiles = event.files;
        if (CollectionUtils.isNotEmpty(dataList)) {
            // 删除文件
            if (CollectionUtils.isNotEmpty(deleteFiles)) {
                for (File deleteFile : deleteFiles) {
                    // Each deleted file is removed by equals. Files that are not in the list are
                    // ignored, and an empty scanned list means nothing is pushed.
                    dataList.remove(deleteFile);
                }
            }

            viewModel.setScannedFiles(dataList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(FileMoveEvent event) {
        if (event == null) return;
        Map<String, String> moveMap = event.pathMap;
        if (moveMap == null || moveMap.isEmpty()) return;
        Set<String> oldPaths = moveMap.keySet();
        // Each old path that is found takes its new path, and an empty new path leaves the item
        // unchanged. No row is notified here, so an item shows its new file when its row is next
        // bound.
        for (String filePath : oldPaths) {
            FileItem item = FileListUtils.findFileByPath(adapter.getData(), filePath);
            if (item == null) continue;
            String newPath = moveMap.get(filePath);
            if (TextUtils.isEmpty(newPath)) continue;
            item.file = new File(newPath);
        }
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    /**
     * Changing the scope type triggers a refresh, so callers need no separate reload.
     */
    public void setScopeType(int scopeType) {
        this.scopeType = scopeType;
        autoRefresh();
    }

    /**
     * 选择模式
     */
    public void setSelectMode(boolean selectMode) {
        // Leaving select mode clears checked on every file item, skipping header and footer
        // groups, before the adapter switches. A later rebind then shows nothing checked.
        if (!selectMode) {
            List<FileGroup> imgsGroup = adapter.getData();
            for (FileGroup group : imgsGroup) {
                if (group.isFooter || group.isHeader) continue;
                List<FileItem> items = group.items;
                if (CollectionUtils.isEmpty(items)) continue;
                for (FileItem item : items) {
                    item.checked = false;
                }
            }
        }
        adapter.setSelectMode(selectMode);
    }

    /**
     * 选择的条目
     */
    public List getSelectedItems() {
        // A fragment without an adapter yet returns an empty list, not null.
        return adapter == null ? new ArrayList<>() : FileListUtils.collectCheckedFiles(adapter.getData());
    }

    /**
     * 是否有选择
     */
    public boolean hasSelection() {
        return adapter.isSelecting();
    }

    public int getScopeType() {
        return scopeType;
    }

    @Override
    public String getPageTag() {
        // This tag is also passed to the adapter's constructor.
        return "fm_list_img";
    }

    @Override
    public ImgListAdapter createAdapter() {
        return new ImgListAdapter(getPageTag());
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // The outer list is linear, and each group row nests its own three-column grid.
        return new LinearLayoutManager(getContext());
    }
}
