/*
 * Turns the result of a reading-record query into a final contentState value on the view model
 * that started it: SUCCESS with the record, or ERROR when there is no record or the query failed.
 */
package com.peldevio.business.reader;

import androidx.annotation.NonNull;

import com.peldevio.app.base.BaseAndroidViewModel;
import com.peldevio.entity.AppResponse;

import bookmark.DocReadRecord;

import base.Resource;

public class LoadObserver extends BaseAndroidViewModel.AutoDisposeObserver<AppResponse<DocReadRecord>> {

    private final BaseFileReaderViewModel viewModel;

    public LoadObserver(BaseFileReaderViewModel viewModel) {
        // Qualified superclass constructor call: the view model becomes the enclosing instance of
        // the inherited inner observer class.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(@NonNull AppResponse<DocReadRecord> response) {
        super.onNext(response);
        DocReadRecord record = response.getData();
        // A path with no stored record is reported as ERROR rather than SUCCESS with empty data.
        if (record == null) viewModel.contentState.postValue(new Resource<>(Resource.ERROR));
        else viewModel.contentState.postValue(new Resource<>(Resource.SUCCESS, record));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        viewModel.contentState.postValue(new Resource<>(Resource.ERROR));
    }
}
