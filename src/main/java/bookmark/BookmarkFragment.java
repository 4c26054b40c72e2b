/*
 * Shows bookmarks from a BookmarkViewModel in a FileAdapter list, with a loading spinner and an
 * empty view. The view model comes from a factory that builds it with no arguments. It is
 * registered on the view lifecycle and posts Resource states, which the observer turns into the
 * list. onResume asks it to reload, and a child click opens the file at that position.
 */
package bookmark;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.R;
import com.peldevio.business.doc.bookmark.BookmarkViewModel;
import com.peldevio.view.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import app.adapter.base.BaseListAdapter;
import app.filebrowser.adapter.FileAdapter;
import base.BaseFragment;
import base.Resource;
import fileops.FileUtils;
import listener.OnItemChildClickListener;
import model.FileItem;

/**
 * The bookmarked files that still exist, newest bookmark first; a tap opens the file. The list is
 * reloaded each time the page comes back, so files unbookmarked or deleted meanwhile drop out.
 */
public class BookmarkFragment extends BaseFragment {

    public BookmarkViewModel viewModel;
    public FileAdapter adapter;
    public TextView emptyView;
    public ProgressBar loadingView;

    @Override
    public String getPageName() {
        return "fg_bookmark";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookmark, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.tv_bookmark_empty);
        loadingView = view.findViewById(R.id.pb_bookmark_loading);
        // Back goes through the activity's onBackPressed; the null check covers a click that
        // arrives after the fragment has been detached.
        view.findViewById(R.id.iv_bookmark_back).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.rv_bookmark_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and gets the page tag, which resolves through getPageName to
        // "fg_bookmark".
        adapter = new FileAdapter(new ArrayList<>(), getPageTag());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseListAdapter clickedAdapter, View clickedView, int position) {
                // The position indexes the adapter's current data, which the observer replaced
                // with the filtered list, so it matches the row on screen.
                FileItem item = adapter.getData().get(position);
                FileUtils.openFile(getActivity(), item.file);
            }
        });
        recyclerView.setAdapter(adapter);

        // The factory ignores modelClass and always builds a BookmarkViewModel; ViewModelProvider
        // keeps that instance for this fragment, so a re-created view reuses it.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            @NonNull
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new BookmarkViewModel();
            }
        }).get(BookmarkViewModel.class);
        // Registers the view model for the view lifecycle's events, which ties it to this view
        // rather than to the fragment's own lifecycle.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        // 状态：0 加载中，1 成功，2 失败
        viewModel.getBookmarksLiveData().observe(getViewLifecycleOwner(), value -> {
            Resource resource = (Resource) value;
            // The spinner shows only while the status is LOADING, and a LOADING state leaves the
            // current list untouched.
            loadingView.setVisibility(resource.getStatus() == Resource.LOADING ? View.VISIBLE : View.GONE);
            if (resource.getStatus() == Resource.LOADING) return;
            List<FileItem> files = new ArrayList<>();
            // ERROR, PWD_ERROR, or SUCCESS with null data all lead to an empty list and a visible
            // empty view.
            if (resource.getStatus() == Resource.SUCCESS && resource.getData() != null) {
                // The list may hold an ad slot (an item without a file); this page shows files only.
                for (Object o : (List) resource.getData()) {
                    FileItem item = (FileItem) o;
                    if (item.file != null) files.add(item);
                }
            }
            adapter.setData(files);
            emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after onViewCreated has set viewModel, so coming back to the page
        // reloads the list.
        viewModel.loadBookmarks();
    }
}
