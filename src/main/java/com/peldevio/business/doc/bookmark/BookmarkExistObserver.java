/*
 * Delivers the result of BookmarkViewModel.checkBookmarked to existLiveData on the main thread:
 * each emitted flag becomes a SUCCESS resource carrying it, and an error becomes an ERROR resource
 * with no data.
 */
package com.peldevio.business.doc.bookmark;

import com.peldevio.app.base.BaseAndroidViewModel;

import base.Resource;

public class BookmarkExistObserver extends BaseAndroidViewModel.AutoDisposeObserver<Boolean> {
    public final BookmarkViewModel viewModel;

    public BookmarkExistObserver(BookmarkViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Boolean exist) {
        super.onNext(exist);
        BookmarkViewModel.getExistOf(viewModel).setValue(new Resource(Resource.SUCCESS, exist));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        BookmarkViewModel.getExistOf(viewModel).setValue(new Resource(Resource.ERROR));
    }
}
