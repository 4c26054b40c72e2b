/*
 * The host's intent picks the mode in onViewCreated: a search page with an input box, or a type
 * page that loads at once. Every result, from a keyword search or from the type scan in
 * onVisibleChanged, is posted as a Resource to the view model's searchResult LiveData. The single
 * observer in onResult turns it into the loading, data or failure state. onVisibleChanged reruns
 * the last search or rescans the type each time the page is shown.
 */
package filelist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.peldevio.R;
import com.peldevio.business.search.FileSearchViewModel;

import java.io.File;
import java.util.List;

import app.filelist.BaseFileListFragment;
import app.util.FileListUtils;
import base.Resource;
import common.ToastUtils;
import fileops.FileUtils;
import io.reactivex.Observable;
import scheduler.Schedulers;
import searcher.FileSearcher;

/**
 * The files of one document type (the host's "doc_list_type" extra, a FileUtils type), or with
 * type 101 a search of all files by part of the name.
 */
public class FileListFragment extends BaseFileListFragment {
    public static final int TYPE_SEARCH = 101;

    /**
     * 1 is used when there is no host activity or the extra is missing.
     */
    public int docListType = 1;
    /**
     * The last trimmed keyword; it stays null until a search passes the emptiness check.
     */
    public String keyword;
    public FileSearchViewModel viewModel;
    public EditText searchInput;

    @Override
    public String getTitle() {
        return getString(docListType == TYPE_SEARCH ? R.string.search_files : R.string.my_documents);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_file_list;
    }

    @Override
    public String getPageTag() {
        return docListType == TYPE_SEARCH ? "fm_search" : "fm_doc_list";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            // Read before calling the base onViewCreated, so docListType is already set by the
            // time it runs.
            docListType = getActivity().getIntent().getIntExtra("doc_list_type", 1);
        }
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment; the factory ignores modelClass and always builds a
        // FileSearchViewModel.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                //noinspection unchecked
                return (T) new FileSearchViewModel();
            }
        }).get(FileSearchViewModel.class);
        // Tied to the view's lifecycle, so results stop arriving once the view is destroyed.
        viewModel.getSearchResult().observe(getViewLifecycleOwner(), new Observer<Resource<List>>() {
            @Override
            public void onChanged(Resource<List> resource) {
                onResult(resource);
            }
        });
        searchInput = view.findViewById(R.id.edt_search);
        if (docListType == TYPE_SEARCH) {
            searchInput.setVisibility(View.VISIBLE);
            // Any editor action, not only the search key, runs the search; returning true consumes
            // the action.
            searchInput.setOnEditorActionListener((v, actionId, event) -> {
                search(searchInput.getText().toString());
                return true;
            });
        } else {
            searchInput.setVisibility(View.GONE);
            loadData();
        }
    }

    /**
     * An empty keyword is refused with a hint; otherwise the files whose name contains it are
     * listed.
     */
    public void search(String text) {
        // Whitespace-only text such as two spaces trims to empty and is refused as well.
        if (text == null || TextUtils.isEmpty(text.trim())) {
            ToastUtils.show(R.string.msg_input_keyword);
            return;
        }
        keyword = text.trim();
        // The last result is cleared before the new search runs.
        viewModel.getSearchResult().setValue(null);
        viewModel.search(keyword);
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        // viewModel is null until onViewCreated has run, so earlier calls are ignored.
        if (!visible || viewModel == null) {
            return;
        }
        if (docListType == TYPE_SEARCH) {
            if (keyword != null) {
                search(keyword);
            } else {
                // With no keyword yet there is nothing to search, so the page is only marked as
                // finished loading.
                onLoadFinished();
            }
            return;
        }
        viewModel.getSearchResult().setValue(new Resource<>(Resource.LOADING));
        Observable.fromCallable(() -> {
            // Scan and sort run on the io scheduler; only the result comes back on the main
            // thread, where LiveData.setValue must be called.
            List<File> files = FileSearcher.getInstance().searchByType(docListType, FileUtils.rootDir);
            FileUtils.sortFiles(files);
            // Cast to the raw List that Resource<List> carries.
            return (List) FileListUtils.wrapFiles(files);
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(items -> viewModel.getSearchResult().setValue(new Resource<>(Resource.SUCCESS, items)),
                        e -> viewModel.getSearchResult().setValue(new Resource<>(Resource.ERROR)));
    }

    private void onResult(Resource<List> resource) {
        // The null posted by search to clear the last result lands here and is skipped.
        if (resource == null) {
            return;
        }
        switch (resource.getStatus()) {
            case Resource.LOADING:
                showLoading();
                break;
            case Resource.SUCCESS:
                showData(resource.getData());
                // The title count follows the number of items shown, so 12 files found gives a
                // count of 12.
                updateTitleCount(resource.getData().size());
                break;
            case Resource.ERROR:
                onLoadFailed();
                break;
        }
    }
}
