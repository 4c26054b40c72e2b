/*
 * Lists the files of one directory and acts on them. newInstance arguments carry a root, the
 * directory and an optional target file. onViewCreated reads them, registers for EventBus, builds
 * the view model and the listeners, then starts a load whose LiveData result toggles the
 * refresher, fills FileAdapter and scrolls to the target once. Tapping a folder stacks a new
 * instance of this fragment for it, and a long press enters selection mode, whose toolbar shares,
 * zips, deletes or hands files to the move dialog. Rename, delete and move events patch the list
 * in place, and the back callback is live only while selecting.
 */
package fileBrowser;

import app.binding.FragmentFileManagerBinding;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.OnItemChildClickListener;
import listener.OnItemChildLongClickListener;

import com.peldevio.R;
import com.peldevio.business.doc.dir.FileDirViewModel;
import com.peldevio.business.media.img.prev.ImgPreviewActivity;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.ConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import app.zip.FileActions;
import app.zip.FileInfoDialog;
import util.AdapterUtils;
import app.util.FileListUtils;
import app.filebrowser.adapter.FileAdapter;
import app.adapter.base.BaseListAdapter;

import model.FileItem;
import event.FileMoveEvent;
import event.FileRenameEvent;
import event.FilesDeleteEvent;

import fileops.FileUtils;

import filezip.dialog.ZipDialogFragment;

import core.AppContext;

import base.BaseFragment;
import base.Resource;

import common.CollectionUtils;
import common.ScreenUtils;

/**
 * 文件浏览器的Fragment
 */
public class FileDirFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstanceWithTarget and read back in onViewCreated; both sides must
     * use the same strings.
     */
    private static final String ARG_ROOT_PATH_KEY = "args_key_root_path";
    private static final String ARG_PARENT_DIR_PATH_KEY = "args_key_parent_path";
    private static final String ARG_TARGET_FILE_PATH_KEY = "args_key_target_file_path";

    private String rootPath;
    private String parentPath;
    /**
     * A one-shot scroll target: scrollToTarget resets it to an empty string on each successful
     * load, so later refreshes do not jump back.
     */
    private String targetFilePath;

    /**
     * Set in onAttach only when the host activity implements FileDirNavigator, otherwise left
     * null, and cleared again in onDetach.
     */
    private FileDirNavigator listener;
    private FileDirViewModel viewModel;

    private FragmentFileManagerBinding binding;
    private FileAdapter adapter;
    /**
     * Created disabled so back presses reach the activity, and setSelectionMode turns it on while
     * selecting. When enabled with the toolbar showing, back clicks the cover, which leaves
     * selection mode and disables this callback again; with the toolbar hidden the press is
     * consumed and nothing happens.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            if (binding.toolbar.getVisibility() == View.VISIBLE) {
                binding.cover.performClick();
            }
        }
    };

    public static FileDirFragment newInstance(String rootPath, String parentPath) {
        // The empty target makes scrollToTarget return at once, so no scroll happens.
        return newInstanceWithTarget(rootPath, parentPath, "");
    }

    public static FileDirFragment newInstanceWithTarget(String rootPath, String parentPath, String targetFilePath) {

        Bundle args = new Bundle();
        args.putString(ARG_ROOT_PATH_KEY, rootPath);
        args.putString(ARG_PARENT_DIR_PATH_KEY, parentPath);
        args.putString(ARG_TARGET_FILE_PATH_KEY, targetFilePath);

        FileDirFragment fragment = new FileDirFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFileManagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments all three paths stay null, and the load below runs with those nulls.
        if (getArguments() != null) {
            rootPath = getArguments().getString(ARG_ROOT_PATH_KEY);
            parentPath = getArguments().getString(ARG_PARENT_DIR_PATH_KEY);
            targetFilePath = getArguments().getString(ARG_TARGET_FILE_PATH_KEY);
        }

        // Registered for each new view and unregistered in onDestroyView. EventBus throws when the
        // same subscriber registers twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);

        // initViewModel starts observing before bindListeners creates the adapter. This works
        // because LiveData only delivers once the view lifecycle is started, which happens after
        // this method returns.
        initViewModel();
        bindListeners();
        // The initial load passes a one-element list holding the target path, which may be empty
        // or null. Pull-to-refresh passes null instead.
        viewModel.loadFiles(rootPath, parentPath, new ArrayList<String>() {{
            add(targetFilePath);
        }});
    }

    private void initViewModel() {
        // The factory always builds a no-argument FileDirViewModel. The provider calls it only
        // when no instance is stored for this fragment, so the view model outlives recreation of
        // the view.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
                //noinspection unchecked
                return (T) new FileDirViewModel();
            }
        };
        viewModel = new ViewModelProvider(this, factory).get(FileDirViewModel.class);
        // Ties the view model to the view lifecycle rather than the fragment's, so it follows each
        // view's creation and destruction.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

        viewModel.getFilesLiveData().observe(getViewLifecycleOwner(), resource -> {
            // 0：加载中，1：加载成功，2：加载失败
            switch (resource.getStatus()) {
                case Resource.LOADING:
                    startRefreshing();
                    break;
                case Resource.SUCCESS:
                    stopRefreshing();
                    List<FileItem> data = resource.getData();
                    // The data is set before scrollToTarget runs, because that method searches
                    // adapter.getData() for the target.
                    adapter.setData(data);
                    scrollToTarget();
                    break;
                case Resource.ERROR:
                    stopRefreshing();
                    break;
            }
        });

    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    private void startRefreshing() {
        binding.refresher.setRefreshing(true);
    }

    private void stopRefreshing() {
        binding.refresher.setRefreshing(false);
    }

    private void bindListeners() {
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        // A refresh passes null, so it carries no target list; swiping is disabled while in
        // selection mode.
        binding.refresher.setOnRefreshListener(() -> viewModel.loadFiles(rootPath, parentPath, null));

        binding.list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Starts with no data; rows arrive on the first SUCCESS.
        adapter = new FileAdapter(null, getPageTag());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseListAdapter adapter, @NonNull View view, int position) {
                FragmentActivity activity = getActivity();

                if (activity != null) {
                    int id = view.getId();
                    // A tap on the check_box child pops the activity's back stack.
                    if (id == R.id.check_box) {
                        activity.getSupportFragmentManager().popBackStack();
                    } else if (id == R.id.content) {
                        FileItem item = FileDirFragment.this.adapter.getData().get(position);

                        if (item.isDirectory()) {
                            if (FileDirFragment.this.adapter.getSelectMode()) {
                                // In selection mode a folder is not opened. Instead the row is
                                // notified with a SelectionPayload, so the adapter can rebind it
                                // partially.
                                FileDirFragment.this.adapter.notifyItemChanged(position, new SelectionPayload());
                            } else {
                                // Keeps the same root and makes the folder the new parent, then
                                // stacks the fragment through showFragment so Back returns to this
                                // listing.
                                FileDirFragment dirFragment = FileDirFragment.newInstance(rootPath, item.file.getAbsolutePath());
                                showFragment(dirFragment);
                            }

                        } else if (FileDirFragment.this.adapter.getSelectMode()) {
                            // In selection mode a tap on a file toggles its row as well.
                            FileDirFragment.this.adapter.notifyItemChanged(position, new SelectionPayload());
                        } else if (item.isFile()) {

                            if (FileUtils.isImage(item.file)) {
                                // The preview receives every image in the current listing plus the
                                // tapped file's index, so it can page through sibling images. The
                                // index comes from File.equals, and the tapped file is always in
                                // the list because it passed the same isImage check.
                                ArrayList files = getImageFiles();
                                int index = files.indexOf(item.file);

                                ImgPreviewActivity.start(getActivity(), FileActions.toAbsolutePaths(files), index);
                            } else {
                                FileUtils.openFile(activity, item.file);
                            }
                        }
                    }
                }
            }
        });
        adapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseListAdapter adapter, @NonNull View view, int position) {
                FileItem item = FileDirFragment.this.adapter.getData().get(position);
                // A long press enters selection mode with the pressed row already marked and the
                // count shown as 1. setSelectionMode(true, true) disables refresh and enables the
                // back callback before the adapter is told the selection changed.
                binding.toolbar.setVisibility(View.VISIBLE);
                binding.emptyState.setVisibility(View.VISIBLE);
                item.selected = true;
                binding.statusText.setText(getString(R.string.file_manager_select_count, String.valueOf(1)));
                setSelectionMode(true, true);
                FileDirFragment.this.adapter.notifySelectChanged();
                return true;
            }
        });
        binding.list.setAdapter(adapter);
        adapter.setSelectListener(new FileAdapter.SelectListener() {
            @Override
            public void onSelectChanged() {
                // Recounts from scratch on each change. With nothing selected, the mask is shown
                // and the plain prompt replaces the count.
                int selectedCount = getSelectedCount();
                if (selectedCount > 0) {
                    binding.mask.setVisibility(View.GONE);
                    binding.statusText.setText(getString(R.string.file_manager_select_count, String.valueOf(selectedCount)));
                } else {
                    binding.mask.setVisibility(View.VISIBLE);
                    binding.statusText.setText(getString(R.string.file_manager_select));
                }

                // Share hides when the selection holds a folder; getSelectedFiles returns null
                // when nothing is selected.
                if (FileActions.containsDirectory(getSelectedFiles())) {
                    binding.hintText.setVisibility(View.GONE);
                } else {
                    binding.hintText.setVisibility(View.VISIBLE);
                }
            }
        });
        // Leaves selection mode by hiding the selection views and calling setSelectionMode(false,
        // false), which clears every selected flag. The back callback also arrives here, through
        // performClick.
        binding.cover.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.toolbar.setVisibility(View.GONE);
                binding.emptyState.setVisibility(View.GONE);
                binding.mask.setVisibility(View.GONE);
                setSelectionMode(false, false);
            }
        });

        binding.list.setAdapter(adapter);
        binding.hintText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                List<File> files = getSelectedFiles();
                // getSelectedFiles returns null when nothing is selected, so this guard covers
                // both the null and the empty case.
                if (CollectionUtils.isEmpty(files)) {
                    return;
                }
                FileInfoDialog.shareFiles(getActivity(), files);
            }
        });

        binding.actionText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                List<File> files = getSelectedFiles();
                // Paths of the current selection go to the zip dialog, which is shown in the child
                // fragment manager under a fixed tag.
                ZipDialogFragment dialogFragment = ZipDialogFragment.newInstance(FileListUtils.toPathList(files));
                dialogFragment.show(getChildFragmentManager(), "FileZipDialogFragment");
            }
        });

        binding.subtitleText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new ConfirmDialog(getActivity())
                        .setTitle(AppContext.getContext().getString(R.string.file_manager_delete_file))
                        .setMessageGone()
                        .setNegativeText(AppContext.getContext().getString(R.string.quit).toUpperCase())
                        .setPositiveText(AppContext.getContext().getString(R.string.delete).toUpperCase())
                        .isShowDelTip(true)
                        .setOnClickListener(new ConfirmDialog.onBtnClickListener() {
                            @Override
                            public void onNegativeClick(ConfirmDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositiveClick(ConfirmDialog dialog) {
                                // The files are read after the dialog closes, so they are the
                                // selection at confirm time. The posted event also reaches this
                                // fragment, since it is registered, and onFilesDeleteEvent then
                                // removes the matching rows.
                                dialog.dismiss();
                                List<File> files = getSelectedFiles();
                                FileActions.deleteFiles(files);

                                FilesDeleteEvent deleteEvent = new FilesDeleteEvent();
                                deleteEvent.files = files;
                                EventBus.getDefault().post(deleteEvent);
                            }
                        }).show();
            }
        });

        binding.titleText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The cast holds because getSelectedFiles either builds an ArrayList or returns
                // null. titleText passes 1 and countText passes 0 as the second argument to
                // showMoveDialog.
                ArrayList<File> files = (ArrayList<File>) getSelectedFiles();
                FileActions.showMoveDialog(getChildFragmentManager(), 1, files);
            }
        });

        binding.countText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ArrayList<File> files = (ArrayList<File>) getSelectedFiles();
                FileActions.showMoveDialog(getChildFragmentManager(), 0, files);
            }
        });
    }

    /**
     * 获取父文件夹目录
     */
    public String getParentPath() {
        return parentPath;
    }

    /**
     * 获取选中的文件数量
     */
    public int getSelectedCount() {
        // Returns 0 before bindListeners has created the adapter; otherwise it counts selected
        // flags in one pass.
        if (adapter == null) {
            return 0;
        }

        int selectedCount = 0;
        for (FileItem item : adapter.getData()) {
            if (item.selected) {
                selectedCount++;
            }
        }

        return selectedCount;
    }

    /**
     * 获取所有选中元素
     */
    public List<FileItem> getSelectedItems() {
        // Never returns null. The result is an empty list when nothing is selected or the adapter
        // is absent, and holds the selected items in listing order otherwise.
        List<FileItem> items = new ArrayList<>();
        if (adapter != null) {
            for (FileItem item : adapter.getData()) {
                if (item.selected) {
                    items.add(item);
                }
            }
        }

        return items;
    }

    /**
     * 获取所有选中的文件，没有选中时返回null
     */
    public List<File> getSelectedFiles() {
        List<FileItem> selectedItems = getSelectedItems();

        // The empty case yields null rather than an empty list; the share handler guards against
        // it.
        if (CollectionUtils.isEmpty(selectedItems)) {
            return null;
        }

        List<File> files = new ArrayList<>();

        for (FileItem item : selectedItems) {
            files.add(item.file);
        }

        return files;
    }

    /**
     * 获取当前列表中的所有图片文件
     */
    public ArrayList<File> getImageFiles() {
        // Keeps listing order, so a tapped image's index in this list is its position in the
        // preview.
        ArrayList<File> imageFiles = new ArrayList<>();

        for (FileItem item : adapter.getData()) {
            if (item.isFile() && FileUtils.isImage(item.file)) {
                imageFiles.add(item.file);
            }
        }

        return imageFiles;
    }

    /**
     * 是否是多选模式
     */
    public boolean isSelectionMode() {
        if (adapter == null) {
            return false;
        }

        return adapter.getSelectMode();
    }

    /**
     * 设置多选模式状态
     */
    public void setSelectionMode(boolean selectionMode, boolean forSelect) {
        // Entering selection disables pull-to-refresh, so a swipe cannot trigger a reload while
        // selecting. Leaving clears every selected flag first. Both paths need binding and adapter
        // to exist, and notifyDataSetChanged rebinds all rows to the new mode.
        if (selectionMode) {
            binding.refresher.setEnabled(false);
            backPressedCallback.setEnabled(true);
        } else {
            backPressedCallback.setEnabled(false);
            binding.refresher.setEnabled(true);
            for (FileItem item : adapter.getData()) {
                item.selected = false;
            }
        }

        adapter.setSelectMode(selectionMode);
        adapter.setAllSelected(forSelect);
        adapter.notifyDataSetChanged();
    }

    /**
     * A linear scan using File.equals, which compares path strings, so the same location given
     * under a differently spelled path is not found. The first match wins, and a null file yields
     * null.
     */
    public FileItem findItem(File file) {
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

    /**
     * 在当前Activity中显示Fragment
     */
    public void showFragment(Fragment fragment) {
        // The getActivity check returns quietly when the fragment is detached, where
        // requireActivity would throw. add keeps this fragment beneath the new one, so popping
        // returns to it with its list still in place.
        if (getActivity() == null) {
            return;
        }
        // Adds the fragment into the activity's container with its hash code as tag and puts it on the back stack.
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frame_layout_container, fragment, String.valueOf(fragment.hashCode()))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FileDirNavigator) {
            listener = (FileDirNavigator) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @NotNull
    @Override
    public String getPageTag() {
        return "fm_dir";
    }

    /**
     * 文件改名事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FileRenameEvent event) {
        // The matching item keeps its identity and its selection flag; only its file is swapped.
        // notifyItemChanged takes an adapter position, so header rows are added to the data index:
        // with one header, data index 3 becomes position 4.
        FileItem item = findItem(event.oldFile);
        if (item != null) {
            item.file = event.newFile;
            int position = adapter.getData().indexOf(item);
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
    }

    /**
     * 文件删除事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FilesDeleteEvent event) {
        if (adapter == null || event == null || CollectionUtils.isEmpty(event.files)) {
            return;
        }

        // The flag turns true at the first removed item that was selected and then stays true. For
        // example, removing unselected a, selected b and unselected c gives false, true, true, so
        // one notifySelectChanged follows. Files not in this listing are skipped.
        boolean selectionChanged = false;

        for (File file : event.files) {
            FileItem item = findItem(file);

            if (item != null) {
                if (selectionChanged || item.selected) {
                    selectionChanged = true;
                }
                adapter.remove(item);
            }
        }

        if (selectionChanged) {
            adapter.notifySelectChanged();
        }
    }

    /**
     * 文件移动事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(FileMoveEvent event) {
        if (event == null || event.pathMap == null || event.pathMap.isEmpty()) {
            return;
        }

        boolean selectionChanged = false;

        // The keys of pathMap are the source paths. Any moved item found here is removed and
        // counts as a selection change whether it was selected or not; the map's values are not
        // read.
        for (String path : event.pathMap.keySet()) {
            File file = new File(path);
            FileItem item = findItem(file);

            if (item != null) {
                adapter.remove(item);
                selectionChanged = true;
            }
        }

        if (selectionChanged) {
            adapter.notifySelectChanged();
        }
    }

    /**
     * 在列表中找到目标文件并滚动至该位置
     */
    public final void scrollToTarget() {
        // Runs on every SUCCESS but acts only once, since the path is cleared at the end whether
        // or not it was found.
        if (TextUtils.isEmpty(targetFilePath)) {
            return;
        }

        final List<FileItem> items = adapter.getData();

        for (int i = 0; i < items.size(); i++) {
            FileItem item = items.get(i);
            if (item.file == null) {
                continue;
            }

            // Matches by absolute path string. AdapterUtils.findPosition turns data index i into
            // the position handed to the layout manager.
            if (TextUtils.equals(item.file.getAbsolutePath(), targetFilePath)) {
                final int position = AdapterUtils.findPosition(adapter, i);
                // Posted so the scroll runs after the RecyclerView handles the new data. The
                // offset puts the row a quarter screen down the list: a 2000 px screen gives 500
                // px from the top.
                binding.list.post(new Runnable() {
                    @Override
                    public void run() {
                        RecyclerView.LayoutManager layoutManager = binding.list.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, (int) (ScreenUtils.getScreenHeight() / 4.0f));
                        }
                    }
                });
                break;
            }
        }

        targetFilePath = "";
    }
}
