/*
 * Shows one folder's contents as a pull-to-refresh list inside the move/copy dialog. Each instance
 * reads its root and folder path from its arguments, asks FileDirViewModel to load them, and
 * renders the LOADING, SUCCESS and ERROR resources it publishes. Tapping a folder stacks a new
 * instance for that folder in the parent dialog's child fragment manager, and tapping the back row
 * pops it again. Callers may pass paths to loadFiles; they wait in pendingScrollPaths until the
 * next successful load scrolls to the first one.
 */
package app.filemanager.ui;

import app.binding.FragmentFileManagerBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.base.BaseListAdapter;
import listener.ItemClickListener;
import model.FileItem;

import com.peldevio.R;
import com.peldevio.business.doc.dir.FileDirViewModel;

import fileops.FileUtils;

import java.util.List;

import base.BaseFragment;
import base.Resource;
import common.CollectionUtils;

/**
 * 文件列表
 */

public class FileDirFragment extends BaseFragment {
    public FragmentFileManagerBinding binding;

    public FileListAdapter adapter;
    public FileDirViewModel viewModel;

    public String rootPath; // 根目录路径，用户无法向上超越根目录
    public String parentPath; // 当前打开的文件夹路径
    /**
     * Raw list of absolute paths to scroll to after the next successful load. Only its first entry
     * is used, and it is null whenever no scroll is pending.
     */
    public List pendingScrollPaths;


    /**
     * Both paths travel in the fragment arguments rather than fields, so they are still there if
     * the system recreates the fragment. onViewCreated reads them back.
     */
    public static FileDirFragment newInstance(String rootPath, String folderPath) {
        Bundle args = new Bundle();
        args.putString("args_key_root_path", rootPath);
        args.putString("args_key_parent_path", folderPath);
        FileDirFragment fragment = new FileDirFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showRefresh() {
        binding.refresher.setRefreshing(true);
    }

    private void hideRefresh() {
        binding.refresher.setRefreshing(false);
    }


    private void setupList() {
        // A manual refresh passes null, so reloading never jumps the list to an earlier target.
        binding.refresher.setOnRefreshListener(() -> loadFiles(null));

        binding.list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new FileListAdapter();
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adapter, View view, int position) {
                // Rows are dispatched by kind. The back row goes up one level, a directory opens a
                // child fragment and a regular file is handed to FileUtils.openFile. Anything else
                // is ignored.
                FileItem item = (FileItem) FileDirFragment.this.adapter.getData().get(position);
                if (item.isBack) {
                    // 点击返回上一级
                    navigateUp();
                } else {
                    if (item.isDirectory()) {
                        // 文件夹
                        FileDirFragment fragment = newInstance(rootPath, item.file.getAbsolutePath());
                        openSubFolder(fragment);
                    } else if (item.isFile()) {
                        // 文件
                        FileUtils.openFile(getActivity(), item.file);
                    }
                }
            }
        });
        binding.list.setAdapter(adapter);
    }

    public String getParentPath() {
        return parentPath;
    }

    /**
     * The paths are stored before the request is made, so the SUCCESS branch of the observer can
     * find them. For example, after a move the dialog passes the moved file paths here, and the
     * refreshed list scrolls to the first of them.
     */
    public void loadFiles(List<String> pathList) {
        this.pendingScrollPaths = pathList;
        viewModel.loadFiles(rootPath, parentPath, pathList);
    }

    private void setupViewModel() {
        // The factory builds FileDirViewModel with no arguments. The provider is scoped to this
        // fragment, so each folder level keeps its own view model.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new FileDirViewModel();
            }
        }).get(FileDirViewModel.class);
        // The view model is registered against the view lifecycle, not the fragment lifecycle, so
        // it follows the list's view being created and destroyed.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

        // The observer uses adapter, which setupList creates right after this. LiveData only
        // delivers once the view lifecycle is started, which happens after onViewCreated has
        // returned.
        viewModel.getFilesLiveData().observe(getViewLifecycleOwner(), resource -> {
            switch (resource.getStatus()) {
                case Resource.LOADING:
                    showRefresh();
                    break;
                case Resource.SUCCESS:
                    hideRefresh();
                    List<FileItem> items = resource.getData();
                    adapter.setNewData(items);
                    // Matching compares the first pending path with each item's absolute path. For
                    // example, with items [/a, /b, /c] and pending [/b, /c], the list scrolls to
                    // index 1.
                    if (CollectionUtils.isNotEmpty(pendingScrollPaths)) {
                        // 滚动到第一个指定路径所在的位置
                        String path = (String) pendingScrollPaths.get(0);
                        for (int i = 0; i < items.size(); i++) {
                            if (TextUtils.equals(path, items.get(i).file.getAbsolutePath())) {
                                binding.list.scrollToPosition(i);
                                break;
                            }
                        }
                        // The pending paths are cleared even when nothing matched, so a later
                        // refresh does not scroll again.
                        pendingScrollPaths = null;
                    }
                    break;
                case Resource.ERROR:
                    hideRefresh();
                    break;
            }
        });
    }

    /**
     * Popping the parent's child back stack removes this folder level and uncovers the one beneath
     * it. Nothing happens when the fragment is detached or hosted by anything other than
     * FileMoveDialogFragment.
     */
    public void navigateUp() {
        if (getActivity() == null) {
            return;
        }

        Fragment parent = getParentFragment();
        if (parent instanceof FileMoveDialogFragment) {
            ((FileMoveDialogFragment) parent).getChildFragmentManager().popBackStack();
        }
    }

    /**
     * The new fragment is added rather than replaced, so lower levels stay in the manager
     * underneath it. Each level gets its own back-stack entry, and the dialog's back button and
     * breadcrumb taps pop those entries one at a time.
     */
    public void openSubFolder(Fragment fragment) {
        if (getActivity() == null) {
            return;
        }

        Fragment parent = getParentFragment();
        if (parent instanceof FileMoveDialogFragment) {
            ((FileMoveDialogFragment) parent).getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.contentContainer, fragment, String.valueOf(fragment.hashCode()))
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    // ---------- Lifecycle ----------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFileManagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments both paths stay null, and loadFiles passes those nulls to the view
        // model.
        if (getArguments() != null) {
            rootPath = getArguments().getString("args_key_root_path");
            parentPath = getArguments().getString("args_key_parent_path");
        }

        // The view model and its observer must exist before loadFiles runs, because the initial
        // request goes through viewModel.
        setupViewModel();

        setupList();

        loadFiles(null);
    }

    @Override
    public String getLayoutName() {
        return "fm_folder_list";
    }
}
