/*
 * Loads bookmark data off the main thread and exposes it through two LiveData fields.
 * checkBookmarked looks up one file's path in the read-record DAO and emits a Boolean.
 * loadBookmarks fetches all bookmarks, converts them with FileListUtils.loadExistingFiles and
 * passes the list to AdFrequencyLimiter.insertFallbackAd before emitting it. Work runs on the io
 * scheduler, and results are observed on the main thread and written by BookmarkExistObserver and
 * BookmarkListObserver.
 */
package com.peldevio.business.doc.bookmark;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.app.base.BaseAndroidViewModel;
import com.peldevio.component.db.FilesDatabase;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import app.ads.AdFrequencyLimiter;

import core.AppContext;

import base.Resource;

import app.util.FileListUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import scheduler.Schedulers;

public class BookmarkViewModel extends BaseAndroidViewModel {
    public final MutableLiveData bookmarksLiveData = new MutableLiveData();
    public final MutableLiveData existLiveData = new MutableLiveData();

    public BookmarkViewModel() {
        super(AppContext.get());
    }

    /**
     * Static accessors let the separate observer classes write into these fields.
     */
    public static MutableLiveData getBookmarksOf(BookmarkViewModel viewModel) {
        return viewModel.bookmarksLiveData;
    }

    public static MutableLiveData getExistOf(BookmarkViewModel viewModel) {
        return viewModel.existLiveData;
    }

    public MutableLiveData getBookmarksLiveData() {
        return bookmarksLiveData;
    }

    public MutableLiveData getExistLiveData() {
        return existLiveData;
    }

    public void checkBookmarked(File file) {
        // Skips a new check while isLoading reports the exist state as loading.
        if (isLoading(existLiveData)) {
            return;
        }
        Observable
                .create(new ObservableOnSubscribe() {
                    @Override
                    public void subscribe(ObservableEmitter emitter) {
                        // A null bookmark row means not bookmarked; any non-null row counts as
                        // bookmarked.
                        if (FilesDatabase.getInstance()
                                .getDocReadRecordDao().getBookmark(file.getAbsolutePath()) == null) {
                            emitter.onNext(Boolean.FALSE);
                        } else {
                            emitter.onNext(Boolean.TRUE);
                        }
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new BookmarkExistObserver(this));
    }

    public void loadBookmarks() {
        // Ignores a request while an earlier load is still marked LOADING. The LOADING value set
        // next blocks overlapping calls until the observer replaces it.
        if (bookmarksLiveData.getValue() != null && ((Resource) bookmarksLiveData.getValue()).getStatus() == Resource.LOADING) {
            return;
        }
        bookmarksLiveData.setValue(new Resource(Resource.LOADING));
        Observable
                .create(new ObservableOnSubscribe() {
                    @Override
                    public void subscribe(ObservableEmitter emitter) throws NoSuchMethodException, InvocationTargetException {
                        List allFiles = FileListUtils.loadExistingFiles(FilesDatabase.getInstance()
                                .getDocReadRecordDao().getAllBookmarks());
                        // Called on the list itself before onNext, so whatever it changes in the
                        // list reaches the UI.
                        AdFrequencyLimiter.insertFallbackAd(allFiles);
                        emitter.onNext(allFiles);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new BookmarkListObserver(this));
    }
}
