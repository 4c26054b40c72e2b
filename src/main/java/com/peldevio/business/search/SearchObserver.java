/*
 * Receives search emissions on the main thread and writes them into the view model's
 * `searchResult`. Each list becomes a SUCCESS resource; an error becomes ERROR after the base
 * observer has handled it.
 */
package com.peldevio.business.search;

import com.peldevio.app.base.BaseAndroidViewModel;

import java.util.List;

import base.Resource;

public class SearchObserver extends BaseAndroidViewModel.AutoDisposeObserver {

    private final FileSearchViewModel viewModel;

    public SearchObserver(FileSearchViewModel viewModel) {
        // `AutoDisposeObserver` is an inner class, so it needs an enclosing
        // `BaseAndroidViewModel`; the given view model serves as that instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    public void postResults(List list) {
        viewModel.getSearchResult().setValue(new Resource(Resource.SUCCESS, list));
    }

    @Override
    public void onNext(Object results) {
        postResults((List) results);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getSearchResult().setValue(new Resource(Resource.ERROR));
    }
}
