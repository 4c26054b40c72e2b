/*
 * Holds a single LiveData for list state and passes AppContext.get() to the base view model
 * constructor.
 */
package com.peldevio.business.doc.base;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.app.base.BaseAndroidViewModel;

import core.AppContext;

public class CommonFileListViewModel extends BaseAndroidViewModel {
    public final MutableLiveData stateLiveData = new MutableLiveData();

    public CommonFileListViewModel() {
        super(AppContext.get());
    }
}
