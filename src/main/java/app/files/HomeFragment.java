/*
 * Builds the home screen from a view binding: two four-column feature grids, a vertical list of
 * record folders and a native ad container. onViewCreated wires the grids and the list through
 * initListeners and then creates the ad helper. onUserVisible loads or refreshes the ad and
 * reapplies any pending folder selection. The search bar and every grid item go through openItem,
 * which checks storage access and then starts the activity chosen by the item's type id. Folder
 * clicks open the folder's directory in FileDirActivity.
 */
package app.files;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ad.GdtNativeAdHelper;
import app.analytics.AnalyticsEvents;
import app.adapter.base.BaseListAdapter;
import binding.FragmentHomeBinding;
import app.storage.StorageManager;
import app.util.FileListUtils;
import app.util.StoragePermissions;
import app.util.UnzipDialogs;

import listener.ItemClickListener;

import com.peldevio.business.doc.FileListActivity;
import com.peldevio.business.doc.bookmark.BookmarkActivity;
import com.peldevio.business.doc.dir.FileDirActivity;
import com.peldevio.business.external_devices.ExternalDevicesActivity;
import com.peldevio.business.media.img.ImgFileListActivity;
import com.peldevio.business.media.img.folder.ImgAlbumsActivity;
import com.peldevio.business.media.video.VideoFileListActivity;
import com.peldevio.business.zip.ZipSelectActivity;
import com.peldevio.view.NoDoubleClickListener;

import base.BaseFragment;

import filelist.FileListFragment;

import home.FeatureAdapter;
import menu.MenuItem;

import core.AppContext;

import common.ToastUtils;

import java.io.File;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; restoreSelection and
     * restoreScrollPosition return early when it is null.
     */
    public FragmentHomeBinding binding;
    public FileCategoryAdapter categoryAdapter;
    public FeatureAdapter imageAdapter;
    public FeatureAdapter videoAdapter;
    /**
     * FileCategory type to highlight on the next restoreSelection; -1 means no pending change, and
     * restoreSelection resets it to -1 after use.
     */
    public int pendingSelectId = -1;
    public GdtNativeAdHelper adHelper;
    public static boolean sHasShown = false;

    @NonNull
    @Override
    public String getPageName() {
        return "fm_main_home";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupExtra();
        initBaseView();
        initListeners();
        // The helper is created after the views are wired, so onUserVisible relies on
        // onViewCreated having run before it uses adHelper and binding.
        adHelper = new GdtNativeAdHelper(getActivity(), this.getPageName());
    }


    @Override
    public void onUserVisible(boolean isFirstTime, boolean hasRecreate) {
        super.onUserVisible(isFirstTime, hasRecreate);
        // On the first visible pass the ad is loaded; on later passes the existing ad is refreshed
        // in the same container.
        if (isFirstTime) {
            adHelper.loadAd(binding.adContainer, null);
        } else {
            adHelper.refreshAd(binding.adContainer, null);
        }
        // Always runs, even with no pending id, because restoreSelection also rebinds the list,
        // which recounts the folder entries.
        restoreSelection();
    }

    private void setupExtra() {
    }

    private void initListeners() {
        binding.titleBar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });
        binding.searchBar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                openItem(new MenuItem.Builder().setType(101).build());
            }
        });
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once; the refresh itself is only a rebind of the
                // category rows, which recounts the directory entries in bindCategory.
                binding.refreshLayout.setRefreshing(false);
                categoryAdapter.notifyDataSetChanged();
            }
        });

        // Both feature grids show four items per row; imageGrid gets its items from
        // FileListUtils.buildMenuItems and videoGrid from buildSortOptions.
        binding.imageGrid.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        imageAdapter = new FeatureAdapter();
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            openItem(imageAdapter.getData().get(position));
        });
        imageAdapter.setList(FileListUtils.buildMenuItems());
        binding.imageGrid.setAdapter(imageAdapter);

        binding.videoGrid.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        videoAdapter = new FeatureAdapter();
        videoAdapter.setOnItemClickListener((adapter, view, position) -> openItem(videoAdapter.getData().get(position)));
        videoAdapter.setList(FileListUtils.buildSortOptions());
        binding.videoGrid.setAdapter(videoAdapter);

        //文件夹
        binding.categoryList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        categoryAdapter = new FileCategoryAdapter();
        categoryAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adapter, View view, int position) {
                // Without storage access the folder is not opened; a rationale is shown with the
                // same request code that openItem uses.
                if (!StoragePermissions.hasStorageAccess()) {
                    StoragePermissions.showStorageRationale(getActivity(), 1118481);
                    return;
                }
                FileCategory category = (FileCategory) categoryAdapter.getData().get(position);
                // getDirectory creates the folder if it is missing, so FileDirActivity always
                // receives an existing path when mkdirs succeeds.
                File dir = category.getDirectory();
                FileDirActivity.startAtDir(getActivity(),dir.getAbsolutePath());
                AnalyticsEvents.logEvent(category.getClickEventName());
            }
        });
        categoryAdapter.setList(FileCategory.createAll());
        binding.categoryList.setAdapter(categoryAdapter);
    }

    /**
     * Single dispatcher for feature items: a null entity is ignored, storage access is required
     * first, and each known type id starts one screen and logs one analytics event; unknown ids do
     * nothing.
     */
    public void openItem(MenuItem entity) {
        if (entity == null) return;
        if (!StoragePermissions.hasStorageAccess()) {
            UnzipDialogs.showPermissionRationale(getActivity(), 1118481);
            return;
        }

        // For example, the search bar builds an item with type 101, which takes the search branch
        // and opens FileListActivity with TYPE_SEARCH.
        int featureId = entity.getType();
        if (featureId == 11) {
            // 视频
            VideoFileListActivity.start(getActivity());
            AnalyticsEvents.logEvent("click_video");

        } else if (featureId == 8) {
            // 图片
            ImgFileListActivity.start(getActivity());
            AnalyticsEvents.logEvent("click_img");

        } else if (featureId == 14) {
            // 图片文件夹
            ImgAlbumsActivity.start(getActivity());
            AnalyticsEvents.logEvent("click_img_hub");
        } else if (featureId == 86) {
            // 压缩相关
            ZipSelectActivity.start(getActivity());
            AnalyticsEvents.logEvent("click_zip");
        } else if (featureId == 101) {
            // 搜索
            FileListActivity.start(getActivity(), FileListFragment.TYPE_SEARCH);
            AnalyticsEvents.logEvent("click_search");
        } else if (featureId == 103) {
            // 外部设备
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ExternalDevicesActivity.launch(getActivity());
            } else {
                ToastUtils.show(AppContext.get().getString(2131886157, "Android 10"));
            }
            AnalyticsEvents.logEvent("click_external_devices");
        } else if (featureId == 40) {
            // 根目录
            FileDirActivity.startAtDefault(getActivity());
            AnalyticsEvents.logEvent("click_root");
        } else if (featureId == 41) {
            // 文件书签
            BookmarkActivity.start(getActivity());
            AnalyticsEvents.logEvent("click_bookmark");
        } else if (featureId == 43) {
            // 下载
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            FileDirActivity.startAtDir(getActivity(),file.getAbsolutePath());
            AnalyticsEvents.logEvent("click_download");
        } else if (featureId == 44) {
            // 微信
            File dir = StorageManager.WEIXIN_DIR;
            // These two directories are created when missing before browsing; the DCIM and
            // Documents branches below open their directories without creating them.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileDirActivity.startAtDir(getActivity(),dir.getAbsolutePath());
            AnalyticsEvents.logEvent("click_wx_download");
        } else if (featureId == 45) {
            // qq
            File dir = StorageManager.QQ_DIR;
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileDirActivity.startAtDir(getActivity(),dir.getAbsolutePath());
            AnalyticsEvents.logEvent("click_qq_download");
        } else if (featureId == 46) {
            // 相册
            File file = StorageManager.DCIM_DIR;
            FileDirActivity.startAtDir(getActivity(),file.getAbsolutePath());
            AnalyticsEvents.logEvent("click_dcim");
        } else if (featureId == 47) {
            // 文档
            File file = StorageManager.DOCUMENTS_DIR;
            FileDirActivity.startAtDir(getActivity(),file.getAbsolutePath());
            AnalyticsEvents.logEvent("click_documents");
        }
    }

    /**
     * 恢复最近选中
     */
    public void restoreSelection() {
        // Returns early when the view is gone or the list was never set up, and in that case
        // pendingSelectId is kept for a later call.
        if (binding == null || categoryAdapter == null) {
            return;
        }
        // pendingSelectId == -1 表示无变化
        if (pendingSelectId != -1) {
            List<FileCategory> list = categoryAdapter.getData();
            // Marks the category of the matching type and clears every other one.
            for (FileCategory category : list) {
                if (category.type == pendingSelectId) {
                    category.selected = true;
                } else {
                    category.selected = false;
                }
            }
        }
        pendingSelectId = -1;
        // The rebind draws the highlight once; bindCategory then clears the flag.
        categoryAdapter.notifyDataSetChanged();
    }

    public void restoreScrollPosition() {
        if (binding == null) {
            return;
        }
        // Uses the category section's Y position within its parent as the vertical scroll offset,
        // truncated to int, so the section moves to the top of the scroll view.
        float offset = binding.categorySection.getY();
        binding.scrollView.scrollTo(0, (int) offset);
    }


}
