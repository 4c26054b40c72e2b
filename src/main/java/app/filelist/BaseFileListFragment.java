/*
 * Abstract base fragment for a file list: it builds a FileAdapter, wires the toolbar's title, back
 * and sort buttons and the swipe refresh, and keeps the rows in step with file move, rename and
 * delete events from EventBus. onViewCreated fixes the setup order: initData, initViews (finds the
 * views and creates the adapter), the superclass's onViewCreated, EventBus registration, then
 * initToolbar. Sorting copies the adapter's data, sorts it off the main thread while keeping
 * pinned items at their old indexes, and hands the result to updateItems on the main thread.
 * loadDisposable holds that running job, so a new sort or destroying the view cancels it.
 * Subclasses supply the title and layout, and may change count display, sortability and the
 * removal hook.
 */
package app.filelist;

import com.peldevio.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import listener.OnItemChildClickListener;
import model.FileItem;
import io.reactivex.disposables.Disposable;

import app.adapter.base.BaseListAdapter;
import app.filebrowser.adapter.FileAdapter;
import app.util.ExternalOpener;
import app.util.FileListUtils;

import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.pop.sort.FileSortOrder;
import com.peldevio.view.pop.sort.FileSortType;
import com.peldevio.view.pop.sort.SortMenusPop;

import event.FileMoveEvent;
import event.FileRenameEvent;
import event.FilesDeleteEvent;

import fileops.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import common.CollectionUtils;

import app.base.BaseListFragment;

import scheduler.Schedulers;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

/**
 * 文件列表基类，提供了下拉刷新，删除刷新功能
 */
public abstract class BaseFileListFragment extends BaseListFragment<FileAdapter> {

    /**
     * Looked up in initViews and handed to the base class through getRecyclerView.
     */
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Subscription of the latest sort, stored in onSubscribe; cancelLoading disposes it.
     */
    public Disposable loadDisposable;

    /**
     * Read once in initToolbar to enable or disable swipe refresh, so it must be set before
     * onViewCreated runs.
     */
    public boolean refreshDisabled;
    /**
     * Defaults to newest first by date; resetSort restores these values and the sort popup opens
     * with them.
     */
    public int sortType = FileSortType.DATE, sortOrder = FileSortOrder.DESC;

    /**
     * Copied into the adapter in initViews; changing it later does not affect an adapter that
     * already exists.
     */
    public boolean selectMode;

    /**
     * 标题名称
     */
    public abstract String getTitle();

    /**
     * 布局资源
     */
    public abstract int getLayoutId();

    /**
     * 数目是否显示
     */
    public boolean shouldShowCount() {
        return true;
    }

    /**
     * Hook called after a delete event, with every file in the event, including files that were
     * not in this list.
     */
    public void onFilesRemoved(List<File> files) {
    }

    @Override
    public void onItemsBound(List items, int type) {
        super.onItemsBound(items, type);
        // Drag follows isSortEnabled again after every bind; it stays off unless a subclass
        // returns true.
        adapter.getDraggableModule().setDragEnabled(isSortEnabled());
    }

    /**
     * 数目是否可排序
     */
    public boolean isSortEnabled() {
        return false;
    }

    /**
     * Shows the title with the item count, e.g. "Docs (12)". It does nothing when the view or the
     * title view is missing.
     */
    public void updateTitleCount(int count) {
        View view = getView();
        if (view == null) {
            return;
        }
        TextView tv = view.findViewById(R.id.tv_title_list_toolbar);
        if (tv != null) {
            tv.setText(getTitle() + " (" + count + ")");
        }
    }

    public void resetSort() {
        sortType = FileSortType.DATE;
        sortOrder = FileSortOrder.DESC;
    }


    /**
     * Type and order are stored before the early returns, so the popup reopens with the chosen
     * sort even when there is nothing to sort.
     */
    public void applySort(int type, int order) {
        sortType = type;
        sortOrder = order;
        if (adapter == null) {
            return;
        }

        // A copy of the adapter's list, so a delete on the main thread can't change it while the
        // sort runs.
        List<FileItem> items = new ArrayList<>(adapter.getData());
        if (items.size() <= 1) {
            return;
        }


        // A sort that is still running is disposed first, so its older result cannot overwrite
        // this one.
        cancelLoading();
        Observable.create(new ObservableOnSubscribe<List<FileItem>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<FileItem>> emitter) {
                // A LinkedHashMap filled with rising i keeps the indexes in ascending order, so
                // inserting them one by one puts each pinned item back at its old position
                // whenever the list is long enough.
                Map<Integer, FileItem> pinnedItems = new LinkedHashMap<>();
                List<File> sortFiles = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    FileItem item = items.get(i);
                    // An item that is neither pinned nor has a file goes into neither collection,
                    // so it is left out of the sorted result.
                    if (item.pinned) {
                        pinnedItems.put(i, item);
                    } else if (item.file != null) {
                        sortFiles.add(item.file);
                    }
                }
                // FileUtils supplies the comparator for the chosen type and order; the list is
                // sorted in place on the io thread.
                Collections.sort(sortFiles, FileUtils.comparator(type, order));
                List<FileItem> wrapped = FileListUtils.wrapFiles(sortFiles);
                // 固定项按原位置插回排序后的列表
                for (int index : pinnedItems.keySet()) {
                    // A pinned index past the end of the sorted list goes to the end, so no pinned
                    // item is dropped. Example: with 3 sortable files and pinned items at indexes
                    // 0 and 5, index 0 is inserted, giving 4 entries, and the other is appended.
                    FileItem pinned = pinnedItems.get(index);
                    wrapped.add(Math.min(index, wrapped.size()), pinned);
                }
                emitter.onNext(wrapped);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so cancelLoading or a later applySort can stop this sort.
                        loadDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        onSorted((List<FileItem>) o);
                    }

                    @Override
                    public void onError(Throwable th) {
                        // On failure the trace is printed and the list on screen is left as it
                        // was.
                        th.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void onSorted(List<FileItem> list) {
                        // Runs on the main thread because of observeOn, so the adapter is only
                        // updated there.
                        updateItems(list);
                    }
                });
    }

    /**
     * Does nothing when no sort has started or the last one has already been disposed.
     */
    public void cancelLoading() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    public void initData() {
    }

    public void initViews() {
        View view = getView();
        if (view == null) {
            return;
        }

        refreshLayout = view.findViewById(R.id.swipe_refresh_file_list);

        recyclerView = view.findViewById(R.id.rv_file_list);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // The adapter starts empty with this fragment's list type; its rows are supplied later.
        adapter = new FileAdapter(new ArrayList<>(), getListType());
        // Select mode and the all-selected flag (checkboxes shown, no item checked) follow
        // selectMode; these fields must be set before initViews runs.
        adapter.setSelectMode(selectMode);
        adapter.setAllSelected(selectMode);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseListAdapter clickedAdapter, View clickedView, int position) {
                // position indexes adapter.getData() directly, with no header offset subtracted.
                FileItem item = adapter.getData().get(position);
                int id = clickedView.getId();
                // Only a tap on the icon opens the file with an external app; other child views
                // are ignored here.
                if (id == R.id.iv_app_icon) {
                    ExternalOpener.openFileItem(getActivity(), item);
                }
            }
        });
        // Swipe-to-dismiss is always off, and drag depends on isSortEnabled.
        adapter.getDraggableModule().setSwipeEnabled(false);
        adapter.getDraggableModule().setDragEnabled(isSortEnabled());
    }

    public void initToolbar() {
        View view = getView();
        if (view == null) {
            return;
        }

        initStatusBar();
        final TextView title = view.findViewById(R.id.tv_title_list_toolbar);
        if (title != null) {
            title.setText(getTitle());
        }
        final ImageView back = view.findViewById(R.id.iv_back_list_toolbar);
        if (back != null) {
            back.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
        }

        final ImageView sort = view.findViewById(R.id.iv_sort_list_toolbar);
        if (sort != null) {
            sort.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The popup shows the current sort, and the user's choice goes to applySort.
                    SortMenusPop pop = new SortMenusPop(getActivity(), sortType, sortOrder);
                    pop.setListener(new SortMenusPop.MenuListener() {
                        @Override
                        public void onMenuItemClick(int type, int order) {
                            applySort(type, order);
                        }
                    });
                    pop.showAsDropDown(sort);
                }
            });
        }

        // refreshLayout comes from initViews, so initToolbar must run after it, as onViewCreated
        // arranges.
        if (refreshDisabled) {
            refreshLayout.setEnabled(false);
        } else {
            refreshLayout.setEnabled(true);
        }

    }


    @Override
    public void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        // Each time the fragment becomes visible the sort fields go back to date descending; the
        // rows are not re-sorted.
        if (visible) {
            resetSort();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onViewCreated, and cancelLoading stops a sort whose result
        // has no view to go to.
        EventBus.getDefault().unregister(this);
        cancelLoading();
    }

    /**
     * pathMap maps old paths to new ones. Each old path found in the list gets its new file and
     * its row is redrawn, and entries with an empty target are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(FileMoveEvent event) {
        if (adapter == null || event == null) {
            return;
        }


        Map<String, String> pathMap = event.pathMap;
        if (pathMap == null || pathMap.isEmpty()) {
            return;
        }

        for (String key : pathMap.keySet()) {
            FileItem item = findItemByFile(new File(key));
            if (item != null) {
                String val = pathMap.get(key);
                if (TextUtils.isEmpty(val)) {
                    continue;
                }
                item.file = new File(val);
                int pos = adapter.getData().indexOf(item);
                // Adapter positions count the header views, so the header count is added to the
                // data index.
                adapter.notifyItemChanged(pos + adapter.getHeaderLayoutCount());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FileRenameEvent event) {
        if (adapter == null) {
            return;
        }
        // A null oldFile makes findItemByFile return null, so the event is ignored.
        FileItem item = findItemByFile(event.oldFile);
        if (item != null) {
            item.file = event.newFile;
            int pos = adapter.getData().indexOf(item);
            adapter.notifyItemChanged(pos + adapter.getHeaderLayoutCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FilesDeleteEvent event) {
        if (adapter == null) {
            return;
        }
        if (event == null || CollectionUtils.isEmpty(event.files)) {
            return;
        }
        boolean selectChange = false;
        for (File file : event.files) {
            FileItem item = findItemByFile(file);
            if (item != null) {
                // Once any removed item was selected the flag stays true, so notifySelectChanged
                // runs at most once per event.
                selectChange = selectChange || item.selected;
                adapter.remove(item);
            }
        }

        // Called after all removals, so subclasses see the adapter without the deleted rows.
        onFilesRemoved(event.files);
        if (shouldShowCount()) {
            updateTitleCount(adapter.getData().size());
        }

        if (selectChange) {
            adapter.notifySelectChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initData and initViews run before super.onViewCreated, so the adapter and views exist
        // when the base class sets up the list.
        initData();
        initViews();
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        initToolbar();
    }


    /**
     * Linear scan that returns the first item whose File equals the given one. File.equals
     * compares path strings, so two different spellings of the same path do not match. It returns
     * null for a null file or an empty list.
     */
    public FileItem findItemByFile(File file) {
        if (file == null) {
            return null;
        }
        List<FileItem> items = adapter.getData();
        if (CollectionUtils.isNotEmpty(items)) {
            for (FileItem item : items) {
                if (item.file != null && item.file.equals(file)) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public FileAdapter getAdapter() {
        return adapter;
    }
}
