/*
 * Receives the bookmark list built by BookmarkViewModel.loadBookmarks and publishes it with
 * setValue as a SUCCESS resource, or as an ERROR resource on failure. The call viewModel.super()
 * ties the inner base observer to that view model.
 */
package com.peldevio.business.doc.bookmark;

import com.peldevio.app.base.BaseAndroidViewModel;

import java.util.List;

import base.Resource;

public class BookmarkListObserver extends BaseAndroidViewModel.AutoDisposeObserver<List> {
    public final BookmarkViewModel viewModel;

    public BookmarkListObserver(BookmarkViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(List files) {
        super.onNext(files);
        BookmarkViewModel.getBookmarksOf(viewModel).setValue(new Resource(Resource.SUCCESS, files));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        BookmarkViewModel.getBookmarksOf(viewModel).setValue(new Resource(Resource.ERROR));
    }
}
