/*
 * Publishes FileDirViewModel.loadFiles results to filesLiveData: a SUCCESS resource holding the
 * item list, or an ERROR resource on failure. It uses postValue, which queues the update to the
 * main thread from any thread.
 */
package com.peldevio.business.doc.dir;

import com.peldevio.app.base.BaseAndroidViewModel;

import java.util.List;

import base.Resource;

public class FileListObserver extends BaseAndroidViewModel.AutoDisposeObserver<List> {
    public final FileDirViewModel viewModel;

    public FileListObserver(FileDirViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(List fileItems) {
        FileDirViewModel.getFilesLiveDataOf(viewModel).postValue(new Resource(Resource.SUCCESS, fileItems));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        FileDirViewModel.getFilesLiveDataOf(viewModel).postValue(new Resource(Resource.ERROR));
    }
}
