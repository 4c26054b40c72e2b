/*
 * Runs a file-name search from the root directory on the io scheduler. It reports through
 * `searchResult` as a `Resource` that goes LOADING, then SUCCESS with the sorted, wrapped list or
 * ERROR, set on the main thread by `SearchObserver`.
 */
package com.peldevio.business.search;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.app.base.BaseAndroidViewModel;

import searcher.FileSearcher;

import fileops.FileUtils;

import java.io.File;
import java.util.List;

import app.util.FileListUtils;

import core.AppContext;

import base.Resource;

import scheduler.Schedulers;

import io.reactivex.Observable;

public class FileSearchViewModel extends BaseAndroidViewModel {

    /**
     * Holds the search state; `isLoading` reads it to drop overlapping searches.
     */
    public final MutableLiveData searchResult = new MutableLiveData();

    public FileSearchViewModel() {
        super(AppContext.getContext());
    }

    public MutableLiveData getSearchResult() {
        return searchResult;
    }

    public void search(String keyword) {
        // While a search is running, later calls are ignored, even with a different keyword.
        if (isLoading(searchResult)) return;
        searchResult.setValue(new Resource(Resource.LOADING));
        Observable.create(emitter -> {
            List<File> result;
            try {
                // Any exception from the searcher becomes `onError` with a fresh `Exception`, so
                // the original cause only reaches the printed stack trace.
                result = FileSearcher.getInstance().search(keyword, FileUtils.rootDir);
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(new Exception());
                return;
            }
            FileUtils.sortFiles(result);
            // Emits one list and no `onComplete`; the observer sets SUCCESS on this single
            // `onNext`.
            emitter.onNext(FileListUtils.wrapFiles(result));
        })
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.mainThread())
        .subscribe(new SearchObserver(this));
    }
}
