/*
 * Main-thread observer for name searches over the loaded entries. It forwards the result list to
 * the base observer and then writes it to `searchData` with status 1. An error writes status 2
 * after the base observer has run.
 */
package com.peldevio.business.zip;

import com.peldevio.app.base.BaseAndroidViewModel;

import java.util.List;

import base.Resource;

public class SearchResultObserver extends BaseAndroidViewModel.AutoDisposeObserver {
    private final ZipFileSelectViewModel viewModel;

    public SearchResultObserver(ZipFileSelectViewModel model) {
        model.super();
        viewModel = model;
    }

    public void postSearchResults(List results) {
        super.onNext(results);
        // Observers of `searchData` receive the same list instance that the search built.
        viewModel.getSearchData().setValue(new Resource(1, results));
    }

    @Override
    public void onNext(Object results) {
        postSearchResults((List) results);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getSearchData().setValue(new Resource(2));
    }
}
