/*
 * Turns the outcome of a TAR extraction into status values. Each emitted folder path is posted as
 * success Resource(1, path), and any error is posted as failure Resource(2) after the base
 * observer's own handling.
 */
package com.peldevio.business.reader.zip;

import base.Resource;

import com.peldevio.app.base.BaseAndroidViewModel;

// 处理 .tar 解压缩文件的观察者
public class TarSubscriber extends BaseAndroidViewModel.AutoDisposeObserver {
    public final UnzipViewModel viewModel;

    public TarSubscriber(UnzipViewModel viewModel) {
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
