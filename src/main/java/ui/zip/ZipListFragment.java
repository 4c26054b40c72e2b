/*
 * Shows the zip list page, gated on storage access. Without access, the adapter's empty view
 * becomes a not-granted prompt; with access, data is loaded. onViewCreated binds the layout, sets
 * up a ZipListViewModel and starts a load, and the model's load state then drives the list through
 * loading, success and failure. onPageShow and onVisibleChanged recheck access on each call.
 */
package ui.zip;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.binding.PmnPermissionBinding;
import app.filelist.BaseFileListFragment;
import app.util.StoragePermissions;

import com.peldevio.R;
import com.peldevio.business.main.unzip.ZipListViewModel;
import com.peldevio.view.pmn.PmnNotGrantedView;

import core.AppContext;
import decoration.ListDecoration;
import common.ToastUtils;

import java.util.List;

import model.FileGroup;
import model.FileItem;

public class ZipListFragment extends BaseFileListFragment {
    /**
     * Shared by all instances; when true at an onPageShow with storage access, it is reset to
     * false and exactly one reload runs.
     */
    public static boolean needsReload;
    public ZipListViewModel viewModel;
    public PmnPermissionBinding binding;

    @Override
    public String getPageTag() {
        return "fm_main_zip_list";
    }

    @Override
    public String getTitle() {
        return AppContext.getContext().getString(R.string.fm_main_zip);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pmn_permission_zip;
    }

    @Override
    public void initFlags() {
        super.initFlags();
        refreshDisabled = false;
        selectMode = false;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        if (StoragePermissions.hasStorageAccess())
            removeNotGrantedView();
        else
            showNotGrantedView();
        binding.recyclerView.addItemDecoration(new ListDecoration.HeaderDecorationBuilder(FileGroup.TYPE_HEADER).build());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Bound before super.onViewCreated, so binding is already set for any override that call
        // reaches.
        binding = PmnPermissionBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        loadData();
    }

    @Override
    public boolean shouldShowCount() {
        return false;
    }

    @Override
    public void onPageShow(boolean restore, boolean visible) {
        super.onPageShow(restore, visible);
        boolean hasStorage = StoragePermissions.hasStorageAccess();
        if (hasStorage) {
            removeNotGrantedView();
            // Reloads if flagged, otherwise only when the adapter holds no rows, so returning to a
            // filled page keeps its current list.
            if (needsReload) {
                needsReload = false;
                loadData();
            } else {
                List<FileItem> tmpData = adapter.getData();
                if (tmpData.size() == 0)
                    loadData();
            }
        } else
            showNotGrantedView();
    }

    private void initViewModel() {
        // ViewModelProvider calls this factory only when the fragment has no stored model yet, so
        // a recreated view reuses the same model.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new ZipListViewModel();
            }
        }).get(ZipListViewModel.class);
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        viewModel.getLoadState().observe(getViewLifecycleOwner(), resource -> {
            // 0 shows the spinner only if loadingEnabled, 1 ends loading and sets the resource
            // data, and 2 ends loading as failed; other values are ignored.
            switch (resource.getStatus()) {
                case 0:
                    if (loadingEnabled)
                        showLoading();
                    break;
                case 1:
                    onLoadFinished();
                    setData(resource.getData());
                    break;
                case 2:
                    onLoadFailed();
                    // An empty list gets the error view, while a list with rows keeps them and
                    // only shows a toast.
                    if (isListEmpty())
                        adapter.setEmptyView(getErrorView());
                    else
                        ToastUtils.show(R.string.fm_main_get_files_failed);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Leaves the view unchanged when there is no activity, no empty layout or no children. Only
     * the first PmnNotGrantedView is removed, and the break stops the loop before it reads
     * children that shifted after the removal.
     */
    public final void removeNotGrantedView() {
        if (getActivity() == null)
            return;
        ViewGroup vg = adapter.getEmptyLayout();
        if (vg == null)
            return;
        int itemCount = vg.getChildCount();
        if (itemCount == 0)
            return;
        for (int i = 0; i < itemCount; i++) {
            View child = vg.getChildAt(i);
            if (child instanceof PmnNotGrantedView) {
                vg.removeView(child);
                break;
            }
        }
    }

    public final void showNotGrantedView() {
        if (getActivity() == null)
            return;
        // Replaces the adapter's current empty view with a new prompt built on the current
        // activity.
        adapter.setEmptyView(new PmnNotGrantedView(getActivity()));
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        boolean hasStorage = StoragePermissions.hasStorageAccess();
        // Becoming visible with access requests a list with a null argument; without access, the
        // refresh indicator is stopped. Hiding the page does nothing here beyond the base call.
        if (visible) {
            if (hasStorage) {
                viewModel.loadZipList(null);
            } else {
                binding.refreshLayout.setRefreshing(false);
            }
        }
    }
}
