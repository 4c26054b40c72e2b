package app.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevio.R;

import java.util.List;

import base.BaseActivity;
import base.BaseFragment;

/**
 * Base of the list pages. The subclass supplies the RecyclerView and the refresh layout; once the
 * view is created the base sets the adapter and layout manager on the list and makes
 * pull-to-refresh reload the page through {@link #loadData()}.
 */
public abstract class BaseListFragment<A extends BaseQuickAdapter> extends BaseFragment {

    public A adapter;

    /** True until the first load has finished. */
    public boolean firstLoad = true;

    /** Whether showLoading is wanted for a load; set in {@link #initFlags()}. */
    public boolean loadingEnabled = true;

    public abstract RecyclerView getRecyclerView();

    public abstract SwipeRefreshLayout getRefreshLayout();

    /**
     * The list's adapter. Subclasses override this or {@link #getAdapter()}; it is only used when
     * {@link #adapter} is still null once the view is created.
     */
    public A createAdapter() {
        return getAdapter();
    }

    public A getAdapter() {
        return adapter;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public boolean isSelectable() {
        return true;
    }

    /**
     * Type passed to the list's adapter; the page tag by default.
     */
    public String getListType() {
        return getPageTag();
    }

    /**
     * Sets the flag fields before the view is created.
     */
    public void initFlags() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the flag fields are set before onViewCreated.
        initFlags();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An adapter set before the view exists is kept. Otherwise createAdapter is called, and by
        // default it returns this same null field, so a subclass must override it or getAdapter.
        if (adapter == null) {
            adapter = createAdapter();
        }
        RecyclerView recyclerView = getRecyclerView();
        // Subclasses may return null for either view, and each one is wired only if present.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(createLayoutManager());
            recyclerView.setAdapter(adapter);
        }
        SwipeRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            // A pull reloads through loadData, which ends in onVisibilityChanged(true).
            refreshLayout.setOnRefreshListener(() -> loadData());
        }
    }

    @Override
    public void onUserVisible(boolean isFirstTime, boolean hasRecreate) {
        super.onUserVisible(isFirstTime, hasRecreate);
        // visible is always true here, and hasRecreate is passed on as restore.
        onPageShow(hasRecreate, true);
    }

    /**
     * Called each time the page becomes shown, after {@link #onUserVisible(boolean, boolean)}.
     */
    public void onPageShow(boolean restore, boolean visible) {
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
        super.onVisibilityChanged(visible, firstVisible);
        // Goes to the one-argument overload. The firstVisible flag is not passed on.
        onVisibilityChanged(visible);
    }

    /**
     * Called when the page is shown or hidden, and with true from {@link #loadData()}: subclasses
     * reload here. Same hook as {@link #onVisibleChanged(boolean)}.
     */
    public void onVisibilityChanged(boolean visible) {
        onVisibleChanged(visible);
    }

    public void onVisibleChanged(boolean visible) {
    }

    /**
     * Reloads the page. Subclasses load in their visibility hook, so this reports the page as
     * shown.
     */
    public void loadData() {
        // A reload is reported as the page becoming shown, so subclasses that load on show reload
        // here too and cannot tell the two apart.
        onVisibilityChanged(true);
    }

    /**
     * Shows the refresh spinner and reloads the page.
     */
    public void autoRefresh() {
        // The spinner stays on until onLoadFinished or onLoadFailed turns it off.
        showLoading();
        loadData();
    }

    public void showLoading() {
        SwipeRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    /**
     * Ends the load and shows the list.
     */
    public void showData(List data) {
        // The spinner stops and firstLoad clears before the items are set, so onItemsBound already
        // sees firstLoad as false.
        onLoadFinished();
        setData(data);
    }

    /**
     * Replaces the list's items and reports them through {@link #onDataLoaded(List, int)}.
     */
    public void setData(List data) {
        updateItems(data);
        // The page number passed on is always 1.
        onDataLoaded(data, 1);
    }

    /**
     * Replaces the list's items.
     */
    public void updateItems(List items) {
        if (adapter != null) {
            // With a null adapter the items are dropped, though onDataLoaded is still called.
            adapter.setList(items);
        }
    }

    /**
     * Called after new items were set. Same hook as {@link #onItemsBound(List, int)}.
     */
    public void onDataLoaded(List data, int page) {
        onItemsBound(data, page);
    }

    public void onItemsBound(List items, int type) {
    }

    public void onLoadFinished() {
        firstLoad = false;
        stopRefreshing();
    }

    public void onLoadFailed() {
        // firstLoad is not cleared here, so the next success still counts as the first load.
        stopRefreshing();
    }

    private void stopRefreshing() {
        SwipeRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public boolean isListEmpty() {
        // A page without an adapter counts as empty.
        return adapter == null || adapter.getData().isEmpty();
    }

    /**
     * View shown in the empty list when loading failed.
     */
    public View getErrorView() {
        // A new view is built on each call, so callers should not add the same result twice.
        TextView errorView = new TextView(getContext());
        errorView.setGravity(Gravity.CENTER);
        errorView.setText(R.string.fm_main_get_files_failed);
        return errorView;
    }

    /**
     * Styles the status bar the host activity's way.
     */
    public void initStatusBar() {
        // The status bar is left as it is when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).initStatusBar();
        }
    }
}
