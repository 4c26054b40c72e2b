/*
 * Turns the outcome of a ZIP extraction into status values. An emitted folder path is posted as
 * success Resource(1, path). Errors are posted as failure Resource(2), or as Resource(4) for a
 * wrong password.
 */
package com.peldevio.business.reader.zip;

import base.Resource;

import com.peldevio.app.base.BaseAndroidViewModel;

import net.lingala.zip4j.exception.ZipException;

// 处理 .zip 解压缩文件的观察者
public class ZipSubscriber extends BaseAndroidViewModel.AutoDisposeObserver {
    public final UnzipViewModel viewModel;

    public ZipSubscriber(UnzipViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    public void postSuccess(String resultPath) {
        viewModel.getStatus().postValue(new Resource(1, resultPath));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof ZipException) {
            // Only a zip4j WRONG_PASSWORD error maps to 4, which makes the activity ask for the
            // password again. Any other ZipException or throwable maps to 2.
            if (((ZipException) e).getType() == ZipException.Type.WRONG_PASSWORD) {
                viewModel.getStatus().postValue(new Resource(4));
            } else {
                viewModel.getStatus().postValue(new Resource(2));
            }
        } else {
            viewModel.getStatus().postValue(new Resource(2));
        }
    }

    @Override
    public void onNext(Object o) {
        postSuccess((String) o);
    }
}
