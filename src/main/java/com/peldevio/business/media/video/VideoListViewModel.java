/*
 * Scans storage on an io scheduler and delivers the grouped result on the main thread through
 * listState. loadVideos sets LOADING, then either SUCCESS carrying groupFiles' sections, with the
 * raw list also kept in scannedFiles, or ERROR. The subscription is kept in disposable and
 * disposed in onCleared.
 */
package com.peldevio.business.media.video;

import com.peldevio.business.media.base.BaseSectionFileViewModel;

import java.io.File;
import java.util.List;

import app.storage.StorageManager;
import base.Resource;
import collect.FileChecker;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Finds the videos on every storage volume and publishes them as date sections through listState
 * (status 0, 1 or 2).
 */
public class VideoListViewModel extends BaseSectionFileViewModel {

    @Override
    public boolean hasAdRow() {
        return false;
    }

    public void loadVideos() {
        // This guard stops overlapping scans, such as a pull-to-refresh during the first load.
        if (isLoading(listState)) return;
        listState.setValue(new Resource(Resource.LOADING));
        Observable.<List<File>>create(emitter -> {
                    // The whole scan result is emitted as a single list, followed by completion.
                    emitter.onNext(FileChecker.getInstance()
                            .scanDirs(10, StorageManager.getInstance().getStorageDirs()));
                    emitter.onComplete();
                })
                .subscribeOn(scheduler.Schedulers.io())
                .observeOn(scheduler.Schedulers.mainThread())
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<File> files) {
                        // The raw file list is stored next to the grouped sections sent to
                        // observers.
                        scannedFiles = files;
                        listState.setValue(new Resource(Resource.SUCCESS, groupFiles(files)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the status changes on failure; observers keep whatever list they
                        // last showed.
                        listState.setValue(new Resource(Resource.ERROR));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing here drops a scan result that is still pending, so listState is not set after
        // the view model is cleared.
        if (disposable != null) disposable.dispose();
    }
}
