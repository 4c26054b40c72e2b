/*
 * Turns the outcome of a RAR extraction into status values on the view model's LiveData. Each
 * emitted folder path is posted as success Resource(1, path), and any error is posted as failure
 * Resource(2) after the base observer's own handling.
 */
package com.peldevio.business.reader.zip;

import base.Resource;

import com.peldevio.app.base.BaseAndroidViewModel;

// 处理 .rar 解压缩文件的观察者
public class RarSubscriber extends BaseAndroidViewModel.AutoDisposeObserver {
    public final UnzipViewModel viewModel;

    public RarSubscriber(UnzipViewModel viewModel) {
        // The inner base class needs its enclosing view model as the outer instance.
        viewModel.super();
        this.viewModel = viewModel;
    }


    public void postSuccess(String resultPath) {
        viewModel.getStatus().postValue(new Resource(1, resultPath));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getStatus().postValue(new Resource(2));
    }

    @Override
    public void onNext(Object o) {
        postSuccess((String) o);
    }
}
