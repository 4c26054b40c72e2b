/*
 * Shows image albums in a three-column grid with pull-to-refresh, a scope popup and an edit mode
 * for batch actions. ImgAlbumsViewModel loads the albums for scopeType and publishes a Resource,
 * which drives the refresh spinner, the adapter list and the title count. A long press or the edit
 * button enters edit mode, where checkbox changes update the selection bar. Share, delete, move,
 * copy and zip then act on the checked albums. Static accessors let the separate delete and scope
 * listener classes read and write the fragment's state. Albums reload each time the page becomes
 * visible.
 */
package app.album;

import app.binding.ImgAlbumsBinding;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.disposables.Disposable;

import com.peldevio.R;
import com.peldevio.business.media.img.folder.ImgAlbumsViewModel;
import com.peldevio.business.media.img.folder.sub.AlbumImgListActivity;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.pop.scope.FileScopeType;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.zip.FileActions;
import app.zip.FileInfoDialog;
import listener.ItemClickListener;
import listener.OnItemLongClickListener;
import filezip.dialog.ZipDialogFragment;
import fileops.FileUtils;
import base.BaseFragment;
import base.Resource;
import common.CollectionUtils;
import common.DensityUtils;
import common.ToastUtils;
import app.adapter.base.BaseListAdapter;

public class ImgAlbumsFragment extends BaseFragment {
    public ImgAlbumsBinding binding;
    public ImgAlbumsViewModel viewModel;
    public AlbumAdapter adapter;
    /**
     * Subscription of the running delete, set by DeleteObserver and disposed before the next
     * delete starts.
     */
    public Disposable disposable;
    /**
     * Passed to the view model on each load; ScopeClickListener changes it and then reloads.
     */
    public int scopeType = FileScopeType.SCOPE_PUBLIC;

    /**
     * Static accessors that the delete and scope listener classes in this package use to reach the
     * fragment's fields.
     */
    public static AlbumAdapter getAlbumAdapter(ImgAlbumsFragment fragment) {
        return fragment.adapter;
    }

    public static ImgAlbumsBinding getBinding(ImgAlbumsFragment fragment) {
        return fragment.binding;
    }

    public static int getScopeType(ImgAlbumsFragment fragment) {
        return fragment.scopeType;
    }

    public static void setDisposable(ImgAlbumsFragment fragment, Disposable disposable) {
        fragment.disposable = disposable;
    }

    public static void setScopeType(ImgAlbumsFragment fragment, int scopeType) {
        fragment.scopeType = scopeType;
    }

    public static List<AlbumItem> getSelectedAlbums(ImgAlbumsFragment fragment) {
        return fragment.collectSelectedAlbums();
    }

    public static void updateTitleStatic(ImgAlbumsFragment fragment) {
        fragment.updateTitle();
    }

    public static Disposable getDisposable(ImgAlbumsFragment fragment) {
        return fragment.disposable;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the listeners and the LiveData callback use it after this method
        // returns.
        binding = ImgAlbumsBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViewModel();
        initViews();
    }

    private void initViews() {
        // Back closes the host activity; it does not just leave edit mode.
        binding.btnBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        binding.btnScope.setOnClickListener(new ScopeClickListener(this));

        binding.btnEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Enters edit mode with nothing checked; the disable mask stays visible until a
                // box is ticked.
                enterEditMode();
            }
        });
        // Pull-to-refresh reloads with the current scopeType. It is disabled while edit mode is
        // on.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAlbums();
            }
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        final int spacing = DensityUtils.dp2px(getActivity(), 6);
        // Splits the gaps so the three cells of a row lose the same width. With spacing 12 px,
        // column 0 gets 0 + 12, column 1 gets 6 + 6 and column 2 gets 12 + 0, which is 12 px each.
        // The first row adds 1.5 × spacing on top, and every cell gets 3 × spacing below.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int itemPos = parent.getChildAdapterPosition(view);
                if (itemPos < 3) {
                    outRect.top = (int) (spacing * 1.5);
                }

                // A position of -1 matches no branch here, so left and right stay unchanged.
                int posInRow = itemPos % 3;
                if (posInRow == 0) {
                    outRect.left = 0;
                    outRect.right = spacing;
                } else if (posInRow == 1) {
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                } else if (posInRow == 2) {
                    outRect.left = spacing;
                    outRect.right = 0;
                }
                outRect.bottom = (int) (spacing * 3f);
            }
        });

        adapter = new AlbumAdapter();
        adapter.setSelectionListener(new AlbumAdapter.SelectionChangeListener() {
            @Override
            public void onSelectionChanged() {
                // viewDisableMask stays visible while nothing is checked, and the count goes into
                // the edit bar; e.g. two checked albums give select_count_tip with "2".
                List<AlbumItem> selectedAlbums = collectSelectedAlbums();
                if (selectedAlbums.isEmpty()) {
                    binding.viewDisableMask.setVisibility(View.VISIBLE);
                } else {
                    binding.viewDisableMask.setVisibility(View.GONE);
                }
                int count = selectedAlbums.size();
                if (count == 0) {
                    binding.tvSelectedCount.setText(getString(R.string.select_items));
                } else {
                    binding.tvSelectedCount.setText(getString(R.string.select_count_tip, String.valueOf(count)));
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.btnCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Cancel leaves edit mode and clears every selection.
                exitEditMode();
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseListAdapter adapter, View view, int position) {
                // Ignored in edit mode by returning false. Otherwise the pressed album is checked
                // before edit mode starts.
                if (ImgAlbumsFragment.this.adapter.isEditMode()) {
                    return false;
                }
                ImgAlbumsFragment.this.adapter.getData().get(position).checked = true;
                enterEditMode();
                // The mask and the count follow the album checked above.
                ImgAlbumsFragment.this.adapter.notifySelectionChanged();
                return true;
            }
        });
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter listAdapter, View view, int position) {
                // A tap opens the album's folder in AlbumImgListActivity, in edit mode as well.
                AlbumItem albumItem = ImgAlbumsFragment.this.adapter.getData().get(position);
                AlbumImgListActivity.start(ImgAlbumsFragment.this.getActivity(), albumItem.dir.getAbsolutePath());
            }
        });
        binding.btnShare.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Shares the image files directly inside the checked albums, not the folders
                // themselves.
                List<File> fileList = collectSelectedFiles();
                FileInfoDialog.shareFiles(getActivity(), fileList);
            }
        });
        // Delete first asks for confirmation in a dialog.
        binding.btnDelete.setOnClickListener(new DeleteClickListener(this));
        binding.btnMove.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                List<AlbumItem> albumItems = collectSelectedAlbums();
                ArrayList<File> pathList = new ArrayList<>();
                for (AlbumItem item : albumItems) {
                    if (item.dir == null) {
                        continue;
                    }
                    pathList.add(item.dir);
                }
                // Move and copy both send the checked folders and skip albums with no dir. They
                // differ only in the second argument: 1 here, 0 for copy.
                FileActions.showMoveDialogAt(getChildFragmentManager(), 1, pathList, 1);
            }
        });
        binding.btnCopy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                List<AlbumItem> albumItems = collectSelectedAlbums();
                ArrayList<File> pathList = new ArrayList<>();
                for (AlbumItem item : albumItems) {
                    if (item.dir == null) {
                        continue;
                    }
                    pathList.add(item.dir);
                }
                FileActions.showMoveDialogAt(getChildFragmentManager(), 0, pathList, 1);
            }
        });
        binding.btnZip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                List<AlbumItem> albumItems = collectSelectedAlbums();
                ArrayList<String> pathList = new ArrayList<>();
                for (AlbumItem item : albumItems) {
                    if (item.dir == null) {
                        continue;
                    }
                    pathList.add(item.dir.getAbsolutePath());
                }
                // Zip takes absolute folder paths as strings, not File objects.
                ZipDialogFragment.newInstance(pathList, 1).show(getChildFragmentManager(), "FileZipDialogFragment");
            }
        });
    }

    private void initViewModel() {
        // A custom factory builds ImgAlbumsViewModel with no arguments. The provider returns the
        // instance already stored for this fragment if there is one.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // noinspection unchecked
                return (T) new ImgAlbumsViewModel();
            }
        }).get(ImgAlbumsViewModel.class);
        // Added as an observer of the view lifecycle, so the view's lifecycle events reach the
        // view model.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

        viewModel.getAlbumsLiveData().observe(getViewLifecycleOwner(), new Observer<Resource>() {
            @Override
            public void onChanged(Resource listResource) {
                int status = listResource.getStatus();
                // LOADING shows the spinner. SUCCESS and ERROR hide it, and only SUCCESS replaces
                // the list and updates the title; ERROR keeps the old list and shows a toast.
                switch (status) {
                    case Resource.SUCCESS:
                        binding.refreshLayout.setRefreshing(false);
                        // The Resource data is untyped here and is cast to the album list.
                        List<AlbumItem> albumList = (List<AlbumItem>) listResource.getData();
                        adapter.setList(albumList);
                        updateTitle();
                        break;
                    case Resource.ERROR:
                        binding.refreshLayout.setRefreshing(false);
                        ToastUtils.show(R.string.tip_image_err);
                        break;
                    case Resource.LOADING:
                        binding.refreshLayout.setRefreshing(true);
                        break;
                }
            }
        });
    }

    public final void updateTitle() {
        if (adapter == null) {
            return;
        }
        List<AlbumItem> items = adapter.getData();
        // E.g. 12 albums show the browsing_count text followed by "(12)".
        binding.tvTitle.setText(getString(R.string.browsing_count) + "(" + items.size() + ")");
    }

    private void loadAlbums() {
        // Every reload goes through here with the current scopeType. Results arrive through the
        // LiveData observed in initViewModel.
        viewModel.loadAlbums(scopeType);
    }

    public void enterEditMode() {
        if (binding == null || adapter == null) {
            return;
        }
        // Disables pull-to-refresh and shows the edit bar, the action bar and the disable mask.
        // notifyDataSetChanged rebinds every cell, so each checkbox appears with its item's
        // checked state.
        binding.refreshLayout.setEnabled(false);
        binding.layoutEditBar.setVisibility(View.VISIBLE);
        adapter.setEditMode(true);
        binding.layoutBottomActions.setVisibility(View.VISIBLE);
        binding.viewDisableMask.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    public void exitEditMode() {
        if (binding == null || adapter == null) {
            return;
        }
        binding.refreshLayout.setEnabled(true);
        binding.layoutEditBar.setVisibility(View.GONE);
        binding.layoutBottomActions.setVisibility(View.GONE);
        binding.viewDisableMask.setVisibility(View.VISIBLE);
        List<AlbumItem> items = adapter.getData();
        // Every check is cleared before leaving edit mode, so the next entry starts with nothing
        // selected unless a long press checks an album.
        for (AlbumItem item : items) {
            item.checked = false;
        }
        adapter.setEditMode(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns a new list in adapter order. It reads adapter directly, so it must run after
     * initViews.
     */
    public final List<AlbumItem> collectSelectedAlbums() {
        List<AlbumItem> dest = new ArrayList<>();
        for (AlbumItem item : adapter.getData()) {
            if (item.checked) {
                dest.add(item);
            }
        }
        return dest;
    }

    // Image files directly inside every selected album
    private List<File> collectSelectedFiles() {
        List<File> dest = new ArrayList<>();
        List<AlbumItem> selectedAlbums = collectSelectedAlbums();
        if (!CollectionUtils.isEmpty(selectedAlbums)) {
            for (AlbumItem item : selectedAlbums) {
                if (item.dir == null) {
                    continue;
                }
                // Lists only the top level of the folder, filtered by FileUtils.isImage; a null or
                // empty listing adds nothing.
                File[] images = item.dir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        return FileUtils.isImage(file);
                    }
                });
                if (images != null && images.length != 0) {
                    dest.addAll(Arrays.asList(images));
                }
            }
        }
        return dest;
    }

    /**
     * False before the adapter exists.
     */
    public boolean isEditMode() {
        if (adapter == null) {
            return false;
        }
        return adapter.isEditMode();
    }

    public void refresh() {
        // Called by ScopeClickListener after the scope changes and by onVisibilityChanged.
        loadAlbums();
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
        super.onVisibilityChanged(visible, firstVisible);
        // Reloads each time the page becomes visible, using the current scopeType.
        if (visible) {
            refresh();
        }
    }

    @Override
    public boolean enableLazyLoad() {
        return false;
    }

    @Override
    public String getPageName() {
        return "fm_img_albums";
    }
}
