/*
 * Main-thread observer for image loading. It forwards the emitted Boolean to the base observer and
 * then writes it to `imageData` with status 1. An error writes status 2 after the base observer
 * has run.
 */
package com.peldevio.business.zip;

import com.peldevio.app.base.BaseAndroidViewModel;

import base.Resource;

public class ImageObserver extends BaseAndroidViewModel.AutoDisposeObserver {

    private final ZipFileSelectViewModel viewModel;

    public ImageObserver(ZipFileSelectViewModel model) {
        model.super();
        viewModel = model;
    }

    public void postImages(Boolean success) {
        // The base observer sees the value before the LiveData is updated.
        super.onNext(success);
        viewModel.getImageData().setValue(new Resource(1, success));
    }

    @Override
    public void onNext(Object success) {
        postImages((Boolean) success);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getImageData().setValue(new Resource(2));
    }

}
