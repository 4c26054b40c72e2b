/*
 * Receives the result of a reading-progress save and only forwards it to the inherited observer
 * behaviour, leaving all view model state unchanged.
 */
package com.peldevio.business.reader;

import androidx.annotation.NonNull;

import com.peldevio.app.base.BaseAndroidViewModel;

public class SaveObserver extends BaseAndroidViewModel.AutoDisposeObserver<Boolean> {

    private final BaseFileReaderViewModel viewModel;

    public SaveObserver(BaseFileReaderViewModel viewModel) {
        // Binds the inherited inner observer to this view model as its enclosing instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(@NonNull Boolean aBoolean) {
        super.onNext(aBoolean);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
    }
}
