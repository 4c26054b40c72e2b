/*
 * Lets the user choose a destination folder and then moves or copies a preselected list of paths
 * into it. The dialog hosts a stack of FileDirFragment instances in its child fragment manager,
 * starting at rootPath. Fragment lifecycle callbacks keep currentFragment pointing at the visible
 * folder and rebuild the horizontal breadcrumb list. The action button sends selectedFiles and the
 * current folder to FileMoveCopyVm, whose results toggle a progress view, reload the folder
 * scrolled to the affected items and disable the button. A subfolder can also be created in the
 * current folder.
 */
package app.filemanager.ui;

import app.binding.DialogFileMoveCopyBinding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.base.BaseListAdapter;
import listener.ItemClickListener;

import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.business.move_copy.FileMoveCopyVm;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.InputDialog;

import fileBrowser.FileDirAdapter;
import fileBrowser.FileDirItem;
import fileops.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import log.Logger;

import base.BaseDialogFragment;
import base.Resource;
import common.CollectionUtils;
import common.DensityUtils;
import common.ScreenUtils;
import common.ToastUtils;

/**
 * 文件浏览器对话框
 */

public class FileMoveDialogFragment extends BaseDialogFragment {
    public DialogFileMoveCopyBinding binding;
    /**
     * Set true by a successful move and false by a failed one. Copy results leave it unchanged.
     */
    public boolean moved;

    public FileMoveCopyVm viewModel;
    /**
     * The FileDirFragment whose folder is on screen. It is the destination for executeOperation
     * and for new folders.
     */
    public FileDirFragment currentFragment;

    public ArrayList selectedFiles; // 源数据
    public String rootPath; // 根目录路径，用户无法向上超越根目录
    /**
     * executeOperation moves when this is 0 and copies for any other value. The button label reads
     * "copy" only when it is 1.
     */
    public int operationType; // 操作类型
    public FileDirAdapter pathAdapter; // 上方路径导航
    /**
     * Read from the arguments with a default of 0 and passed unchanged to the view model's move
     * and copy calls.
     */
    public int filterType;

    private void setupViews() {
        // 返回上一级，已在根目录时关闭对话框
        binding.emptyIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The root level is added without a back-stack entry, so a count of 0 means the
                // root folder is showing and back closes the dialog instead.
                if (getChildFragmentManager().getBackStackEntryCount() == 0) {
                    dismissAllowingStateLoss();
                } else {
                    getChildFragmentManager().popBackStack();
                }
            }
        });

        // 复制/移动
        if (operationType == 1) {
            binding.actionText.setText(getString(R.string.copy));
        } else {
            binding.actionText.setText(getString(R.string.move));
        }

        // 当前文件夹
        Fragment fragment = FileDirFragment.newInstance(rootPath, rootPath);
        // The root level uses replace and is not put on the back stack, so it can never be popped.
        // Deeper levels come from FileDirFragment.openSubFolder.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.contentContainer, fragment, String.valueOf(fragment.hashCode()))
                .commit();

        // 导航文件夹
        binding.list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        pathAdapter = new FileDirAdapter(null);
        pathAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adapter, View view, int position) {
                // count is the index of the last crumb, which is the current folder. Each crumb
                // matches one back-stack entry, so tapping crumb p pops count - p levels. For
                // example, with crumbs [Music, Pop, Live], tapping Music (0) pops twice.
                int count = pathAdapter.getData().size() - 1;
                if (position < count) { // 如果点击不是最后一个文件夹名，则回退栈至相应位置
                    // 退栈
                    for (int i = count; i > position; i--) {
                        // Each pop runs synchronously, so the detach callback updates
                        // currentFragment and the crumbs before the next iteration.
                        FileMoveDialogFragment.this.getChildFragmentManager().popBackStackImmediate();
                    }
                }
            }
        });
        binding.list.setAdapter(pathAdapter);
        // The breadcrumb list starts hidden because the dialog opens at the root, where
        // updatePathCrumbs also hides it.
        binding.list.setVisibility(View.GONE);

        // fragment监听
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentDetached(fm, f);
                if (f instanceof FileDirFragment) {
                    Logger.log("FileMoveDialogFragment", "onFragmentDetached fragment >> " + ((FileDirFragment) f).getParentPath());

                    List<Fragment> fragments = getChildFragmentManager().getFragments();
                    // After a pop, the last FileDirFragment in the manager's list becomes the
                    // current folder, and the crumbs are rebuilt from its path.
                    for (int i = fragments.size() - 1; i >= 0; i--) {
                        Fragment fragment = fragments.get(i);
                        if (fragment instanceof FileDirFragment) {
                            currentFragment = (FileDirFragment) fragment;
                            Logger.log("FileMoveDialogFragment", "onFragmentDetached cur top fragment >> " + currentFragment.getParentPath());
                            updatePathCrumbs();
                            return;
                        }
                    }
                }
            }

            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState);

                if (f instanceof FileDirFragment) {
                    // A newly opened folder becomes current as soon as its view exists, so actions
                    // and crumbs target it immediately.
                    currentFragment = (FileDirFragment) f;
                    Logger.log("FileMoveDialogFragment", "onFragmentViewCreated >> " + currentFragment.getParentPath());

                    updatePathCrumbs();
                }
            }
        }, false);

        // 取消
        binding.titleText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // 移动/复制
        binding.subtitleText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                executeOperation();
            }
        });

        // 创建文件夹
        binding.hintText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (getActivity() == null) {
                    return;
                }
                new InputDialog(getActivity())
                        .setTitle(getString(R.string.create_folder))
                        .setPositiveText(getString(R.string.query_text))
                        .setNegativeText(getString(R.string.cancel_text))
                        .setOnClickListener(new InputDialog.onBtnClickListener() {
                            @Override
                            public void onNegativeClick(InputDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositiveClick(InputDialog dialog) {
                                String folderName = dialog.getInputContent();
                                // An empty name shows a hint and leaves the input dialog open,
                                // because the return comes before dismiss.
                                if (TextUtils.isEmpty(folderName)) {
                                    ToastUtils.showToast(R.string.create_folder_empty_hint);
                                    return;
                                }

                                dialog.dismiss();

                                if (currentFragment != null) {
                                    String parentPath = currentFragment.getParentPath();
                                    // The folder is created inside the folder currently shown.
                                    // Nothing happens if no folder is current or its path is
                                    // empty.
                                    if (!TextUtils.isEmpty(parentPath)) {
                                        File dir = new File(parentPath, folderName);
                                        if (dir.exists()) {
                                            ToastUtils.showToast(R.string.folder_already_exist);
                                        } else {
                                            // mkdirs also creates missing parents. Only a
                                            // successful call reloads the list, so the new folder
                                            // appears without a manual refresh.
                                            boolean success = dir.mkdirs();
                                            if (success) {
                                                ToastUtils.showToast(R.string.create_folder_success);
                                                currentFragment.loadFiles(null);
                                            } else {
                                                ToastUtils.showToast(R.string.create_folder_failed);
                                            }
                                        }
                                    }
                                }
                            }
                        })
                        .show();
            }
        });
    }

    public final void executeOperation() {
        // The destination is whichever folder is showing when the button is pressed.
        String path = currentFragment.getParentPath();
        if (operationType == 0) {
            viewModel.moveFiles(selectedFiles, path, filterType);
        } else {
            viewModel.copyFiles(selectedFiles, path, filterType);
        }
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new FileMoveCopyVm();
            }
        }).get(FileMoveCopyVm.class);
        // The view model is tied to the view lifecycle, and so are both result observers below.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

        // 监听移动结果
        viewModel.getMoveResult().observe(getViewLifecycleOwner(), new Observer<Resource<ItemGroup>>() {
            @Override
            public void onChanged(Resource<ItemGroup> result) {
                handleResult(result);
            }

            private void handleResult(Resource<ItemGroup> mapResource) {
                switch (mapResource.getStatus()) {
                    case Resource.LOADING:
                        showProgressView();
                        break;
                    case Resource.SUCCESS:
                        // moved is set before the UI is touched, so it is already true when the
                        // success toast shows.
                        moved = true;
                        hideProgressView();
                        ItemGroup group = mapResource.getData();
                        // The paths from the result are handed to loadFiles, so the refreshed list
                        // scrolls to the first of them.
                        currentFragment.loadFiles(group.getItems());
                        // Disabling and greying the button stops the same selection from being
                        // sent twice.
                        binding.subtitleText.setEnabled(false);
                        binding.subtitleText.setTextColor(getResources().getColor(R.color.color_not_selected_text));
                        ToastUtils.showToast(R.string.move_success);
                        break;
                    case Resource.ERROR:
                        moved = false;
                        hideProgressView();
                        ToastUtils.showToast(R.string.move_failed);
                        break;
                }
            }
        });

        // 监听复制结果
        viewModel.getCopyResult().observe(getViewLifecycleOwner(), new Observer<Resource<ItemGroup>>() {
            @Override
            public void onChanged(Resource<ItemGroup> resource) {
                handleResult(resource);
            }

            public void handleResult(Resource<ItemGroup> mapResource) {
                switch (mapResource.getStatus()) {
                    case Resource.LOADING:
                        showProgressView();
                        break;
                    case Resource.SUCCESS:
                        hideProgressView();
                        ItemGroup group = mapResource.getData();
                        // A copy success reloads, scrolls and disables the button the same way as
                        // a move success, but it leaves moved unchanged.
                        currentFragment.loadFiles(group.getItems());
                        binding.subtitleText.setEnabled(false);
                        binding.subtitleText.setTextColor(getResources().getColor(R.color.color_not_selected_text));
                        ToastUtils.showToast(R.string.copy_success);
                        break;
                    case Resource.ERROR:
                        hideProgressView();
                        ToastUtils.showToast(R.string.copy_failed);
                        break;
                }
            }
        });
    }

    /**
     * The selection is stored as a Serializable and read back in onViewCreated with
     * getStringArrayList, so it must be an ArrayList of String paths.
     */
    public static FileMoveDialogFragment newInstance(int oprType, String rootPath, ArrayList selectedFiles, int filterType) {
        Bundle args = new Bundle();
        args.putInt("file_opr", oprType);
        args.putString("root_path", rootPath);
        args.putSerializable("file_list", selectedFiles);
        args.putInt("filter_type", filterType);
        FileMoveDialogFragment fragment = new FileMoveDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The same as newInstance, except the root is always FileUtils.rootPath().
     */
    public static FileMoveDialogFragment newInstanceWithDefaultRoot(int oprType, ArrayList selectedFiles, int filterType) {
        Bundle args = new Bundle();
        args.putInt("file_opr", oprType);
        args.putString("root_path", FileUtils.rootPath());
        args.putSerializable("file_list", selectedFiles);
        args.putInt("filter_type", filterType);
        FileMoveDialogFragment fragment = new FileMoveDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showProgressView() {
        // binding is null after onDestroyView, so a late result does not touch a destroyed view.
        if (binding == null) {
            return;
        }
        binding.loading.setVisibility(View.VISIBLE);
    }

    private void hideProgressView() {
        if (binding == null) {
            return;
        }
        binding.loading.setVisibility(View.GONE);
    }

    // ---------- PathCrumbs ----------

    public void updatePathCrumbs() {
        // The callbacks can fire before binding exists or after it has been cleared, so the method
        // exits quietly in either case.
        if (currentFragment == null || binding == null) {
            return;
        }

        String parentPath = currentFragment.getParentPath();
        if (TextUtils.equals(parentPath, rootPath)) {
            // 根目录, 不显示路径列表
            binding.list.setVisibility(View.GONE);
            pathAdapter.setNewData(null);
        } else {
            binding.list.setVisibility(View.VISIBLE);

            // 去除根路径, 如/storage/test 变为/test
            String crumbPath = parentPath.replaceFirst(Pattern.quote(rootPath), "");
            List<FileDirItem> items = new ArrayList<>();
            for (String t : crumbPath.split("/")) {
                // Splitting "/Music/Pop" gives "", "Music" and "Pop". The empty leading piece is
                // skipped, leaving two crumbs.
                if (!TextUtils.isEmpty(t)) {
                    FileDirItem item = new FileDirItem();
                    item.name = t;
                    items.add(item);
                }
            }
            pathAdapter.setNewData(items);
            // Scrolling is posted so it runs after the new data has been laid out, which keeps the
            // current folder's crumb visible at the end.
            binding.list.post(() -> binding.list.scrollToPosition(items.size() - 1));
        }
    }

    // ---------- Lifecycle ----------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFileMoveCopyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is cleared so the null checks in the progress and crumb methods can detect a
        // destroyed view.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            operationType = getArguments().getInt("file_opr");
            rootPath = getArguments().getString("root_path");
            selectedFiles = getArguments().getStringArrayList("file_list");
            filterType = getArguments().getInt("filter_type", 0);
        }

        // With nothing selected, the dialog closes before the view model or any views are set up.
        if (CollectionUtils.isEmpty(selectedFiles)) {
            dismissAllowingStateLoss();
            return;
        }

        if (TextUtils.isEmpty(rootPath)) {
            // A missing or empty root argument falls back to FileUtils.rootPath().
            rootPath = FileUtils.rootPath();
        }

        // The view model must exist before setupViews, because the action button calls it.
        initViewModel();

        setupViews();
    }

    @Override
    public int getThemeResId() {
        return R.style.BottomDialog;
    }

    @Override
    public int getWidth() {
        // 85% of the screen width. For example, a 1080 px screen gives 918.
        return (int) (ScreenUtils.getScreenWidth() * 0.85f);
    }

    @Override
    public int getHeight() {
        // The full screen height minus 48 dp, converted to pixels for the current density.
        return ScreenUtils.getScreenHeight() - DensityUtils.dp2px(MainApp.getInstance(), 48.0F);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
