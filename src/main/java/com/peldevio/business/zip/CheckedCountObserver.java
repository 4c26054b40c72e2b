/*
 * Main-thread observer for the checked-item count. It passes each count to the base observer's
 * `onNext` and then writes it to `checkedCountData` with status 1. An error writes status 2 after
 * the base observer has run.
 */
package com.peldevio.business.zip;

import com.peldevio.app.base.BaseAndroidViewModel;

import base.Resource;

public class CheckedCountObserver extends BaseAndroidViewModel.AutoDisposeObserver {

    private final ZipFileSelectViewModel viewModel;

    public CheckedCountObserver(ZipFileSelectViewModel model) {
        model.super();
        viewModel = model;
    }

    public void postCount(Integer count) {
        // The base `onNext` runs before the LiveData update, unlike in `CategoryObserver`.
        super.onNext(count);
        viewModel.getCheckedCountData().setValue(new Resource(1, count));
    }

    @Override
    public void onNext(Object count) {
        postCount((Integer) count);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getCheckedCountData().setValue(new Resource(2));
    }
}
