/*
 * Takes the image list emitted by loadImages on the main thread. It lets the base observer handle
 * each event first, then sets the view model's results to SUCCESS with that list, or to ERROR when
 * the stream fails.
 */
package com.peldevio.business.media.img.folder.sub;

import com.peldevio.app.base.BaseAndroidViewModel;

import java.util.List;

import base.Resource;
import model.FileItem;

public class ImgListObserver extends BaseAndroidViewModel.AutoDisposeObserver {

    public final AlbumImgListVm viewModel;

    public ImgListObserver(AlbumImgListVm viewModel) {
        // AutoDisposeObserver is an inner class of BaseAndroidViewModel, so the view model is
        // given as its enclosing instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    public void postResult(List<FileItem> result) {
        super.onNext(result);
        viewModel.results.setValue(new Resource(Resource.SUCCESS, result));
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        viewModel.results.setValue(new Resource(Resource.ERROR));
    }

    @Override
    public void onNext(Object o) {
        postResult((List<FileItem>) o);
    }
}
