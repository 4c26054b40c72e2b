/*
 * Scans the device for image files on an IO thread, groups them with groupFiles and publishes the
 * sections to listState as a Resource that moves from LOADING to SUCCESS or ERROR. The scan result
 * is kept in the inherited scannedFiles field. The subscription handle is kept in disposable so
 * that onDestroy can release it.
 */
package com.peldevio.business.media.img.date;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;

import com.peldevio.business.media.base.BaseSectionFileViewModel;
import com.peldevio.view.pop.scope.FileScopeType;

import java.util.List;

import base.Resource;

import fileops.FileUtils;

import collect.FileChecker;

import app.storage.StorageManager;

import app.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class ImgByDateViewModel extends BaseSectionFileViewModel {

    @Override
    public boolean hasAdRow() { return false; }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Disposing here drops a scan still running when the owner is destroyed, so its sections
        // are not posted to listState afterwards.
        RxUtils.disposeQuietly(disposable);
    }

    /**
     * scopeType == 1 scans only FileUtils.rootDir; any other value scans every directory
     * StorageManager returns.
     */
    public void loadSections(int scopeType) {
        // 防止同一时间多次执行
        if (isLoading(listState)) return;

        // This is set on the calling thread before subscribing, so a second loadSections call made
        // during the scan sees the loading state in isLoading and returns early.
        listState.setValue(new Resource(Resource.LOADING));

        Observable
                .<List>create(emitter -> {
                    // 通过文件扫描器扫描图片
                    try {
                        if (scopeType == FileScopeType.SCOPE_ALL) {
                            scannedFiles = FileChecker.getInstance().scan(9, FileUtils.rootDir);
                        } else {
                            scannedFiles = FileChecker.getInstance()
                                    .scanDirs(9, StorageManager.getInstance().getStorageDirs());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The caught exception is only printed, and subscribers get a fresh
                        // Exception with no detail. The return skips grouping, so onNext never
                        // follows onError.
                        emitter.onError(new Exception());
                        return;
                    }
                    // 扫描完成后，继续将其按日期分组
                    emitter.onNext(groupFiles(scannedFiles));
                })
                // 指定执行 Observable 的线程
                .subscribeOn(scheduler.Schedulers.io())
                // 指定 Subscriber 的回调发生在主线程
                .observeOn(scheduler.Schedulers.mainThread())
                .subscribe(new Observer<List>() {
                    @Override public void onSubscribe(Disposable d) { disposable = d; }
                    @Override
                    public void onNext(List sections) { listState.postValue(new Resource(Resource.SUCCESS, sections)); }
                    @Override public void onError(Throwable e) {
                        listState.postValue(new Resource(Resource.ERROR));
                    }
                    // The emitter never calls onComplete, so the stream ends only by error or
                    // disposal.
                    @Override public void onComplete() {}

                });
    }


}
