/*
 * Lists the videos found by VideoListViewModel in a VideoListAdapter. The view model's listState
 * drives the refresh spinner and replaces the adapter data. The title is always recomputed by
 * counting the adapter's items: all videos normally, only the checked ones while the adapter is
 * selecting. The first creation and pull-to-refresh both call loadVideos. Back during a selection
 * clears the checks instead of closing the screen.
 */
package com.peldevio.business.media.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldevio.R;
import com.peldevio.view.NoDoubleClickListener;

import java.util.List;

import banner.BannerHelper;
import app.videolist.VideoListAdapter;
import base.BaseActivity;
import base.Resource;
import listener.ImgPreviewCallback;
import model.FileGroup;
import model.FileItem;

/**
 * The videos found on storage, grouped by day in three-column grids. A tap plays a video; a long
 * press starts select mode, in which taps check videos and the title shows the count.
 */
public class VideoFileListActivity extends BaseActivity {

    public VideoListViewModel viewModel;
    public VideoListAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public TextView tvTitle;

    public static void start(Activity activity) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, VideoFileListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    public String getPageName() {
        return "ac_video_file_list";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle = findViewById(R.id.tv_title);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        findViewById(R.id.iv_back).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        adapter = new VideoListAdapter(getPageName());
        // onSelectChanged recounts at once. onSelectStart posts its recount, as the comment inside
        // explains.
        adapter.setListener(new ImgPreviewCallback() {
            @Override
            public void onSelectStart() {
                // Called before the long press checks its item: count once the press is handled.
                tvTitle.post(() -> updateTitle());
            }

            @Override
            public void onSelectChanged() {
                updateTitle();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A refresh started while a scan is running does nothing, because loadVideos returns early
        // while listState is loading.
        refreshLayout.setOnRefreshListener(() -> viewModel.loadVideos());

        // The factory builds VideoListViewModel with its no-argument constructor.
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new VideoListViewModel();
            }
        }).get(VideoListViewModel.class);
        getLifecycle().addObserver(viewModel);
        // LOADING shows the spinner. SUCCESS hides it, replaces the adapter list and recounts the
        // title. ERROR only hides the spinner and leaves the previous list on screen.
        viewModel.getListState().observe(this, result -> {
            switch (result.getStatus()) {
                case Resource.LOADING:
                    refreshLayout.setRefreshing(true);
                    break;
                case Resource.SUCCESS:
                    refreshLayout.setRefreshing(false);
                    adapter.setList((List<FileGroup>) result.getData());
                    updateTitle();
                    break;
                case Resource.ERROR:
                    refreshLayout.setRefreshing(false);
                    break;
            }
        });
        viewModel.loadVideos();
    }

    /**
     * Header rows, ad rows and item-less groups are skipped. For example, a header, a day with 3
     * videos (1 checked), an ad and a day with 2 checked videos gives 5 for countVideos(false) and
     * 3 for countVideos(true).
     */
    private int countVideos(boolean checkedOnly) {
        int count = 0;
        for (FileGroup group : (List<FileGroup>) adapter.getData()) {
            if (group.isHeader || group.isAd || group.items == null) continue;
            for (FileItem item : group.items) {
                if (!checkedOnly || item.checked) count++;
            }
        }
        return count;
    }

    private void updateTitle() {
        if (adapter.isSelecting()) {
            tvTitle.setText(getString(R.string.select_count_tip, String.valueOf(countVideos(true))));
        } else {
            tvTitle.setText(getString(R.string.video_list_title) + " (" + countVideos(false) + ")");
        }
    }

    @Override
    public void onBackPressed() {
        if (adapter != null && adapter.isSelecting()) {
            // Unlike countVideos, this loop skips only groups with no items. The checks are
            // cleared before setSelectMode(false) and updateTitle, so the title returns to the
            // total.
            for (FileGroup group : (List<FileGroup>) adapter.getData()) {
                if (group.items == null) continue;
                for (FileItem item : group.items) {
                    item.checked = false;
                }
            }
            adapter.setSelectMode(false);
            updateTitle();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Banner hiding is passed to BannerHelper together with this activity.
     */
    @Override
    public void hideHwBannerView(View bannerView) {
        BannerHelper.hideHwBanner(this, bannerView);
    }

    @Override
    public void hideCsjBannerView(View bannerView) {
        BannerHelper.hideCsjBanner(this, bannerView);
    }
}
