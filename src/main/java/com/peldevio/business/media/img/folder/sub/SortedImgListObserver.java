/*
 * Delivers the list reordered by sortImages. On the main thread it passes each event to the base
 * observer first, then sets results to SUCCESS with that list, or to ERROR on failure.
 */
package com.peldevio.business.media.img.folder.sub;

import com.peldevio.app.base.BaseAndroidViewModel;

import java.util.List;

import base.Resource;
import model.FileItem;

public class SortedImgListObserver extends BaseAndroidViewModel.AutoDisposeObserver {

    public final AlbumImgListVm viewModel;

    public SortedImgListObserver(AlbumImgListVm viewModel) {
        // The qualified super call binds this inner AutoDisposeObserver to the given view model as
        // its enclosing instance.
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
