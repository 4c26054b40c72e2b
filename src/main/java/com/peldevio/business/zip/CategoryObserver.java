/*
 * Main-thread observer for category loading. Each emitted `FileType` is written to the view
 * model's `categoryData` with status 1, and an error writes status 2 after the base observer has
 * run.
 */
package com.peldevio.business.zip;

import com.peldevio.app.base.BaseAndroidViewModel;

import fileselect.FileType;

import base.Resource;

public class CategoryObserver extends BaseAndroidViewModel.AutoDisposeObserver {

    private final ZipFileSelectViewModel viewModel;

    public CategoryObserver(ZipFileSelectViewModel model) {
        // The view model serves as the enclosing instance that the inner `AutoDisposeObserver`
        // class requires.
        model.super();
        viewModel = model;
    }

    public void postCategory(FileType category) {
        // Called once per category, so the LiveData changes four times during one load.
        viewModel.getCategoryData().setValue(new Resource(1, category));
    }

    @Override
    public void onNext(Object category) {
        postCategory((FileType) category);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getCategoryData().setValue(new Resource(2));
    }

}
