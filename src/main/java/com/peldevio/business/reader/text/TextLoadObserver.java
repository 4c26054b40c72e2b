/*
 * Turns the outcome of reading a text file into a final state on TextReaderVm: SUCCESS carrying
 * the full text, or ERROR when reading failed.
 */
package com.peldevio.business.reader.text;

import androidx.annotation.NonNull;

import com.peldevio.app.base.BaseAndroidViewModel;

import base.Resource;

public class TextLoadObserver extends BaseAndroidViewModel.AutoDisposeObserver<String> {
    private final TextReaderVm viewModel;

    public TextLoadObserver(TextReaderVm viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(@NonNull String content) {
        super.onNext(content);
        // Writes through the static accessor so the view model's state is reached without holding
        // a separate reference to its field.
        TextReaderVm.getStateOf(viewModel).postValue(new Resource<>(Resource.SUCCESS, content));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        // File open or read exceptions from the reading observable arrive here, so the UI leaves
        // LOADING.
        TextReaderVm.getStateOf(viewModel).postValue(new Resource<>(Resource.ERROR));
    }
}
