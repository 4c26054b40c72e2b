/*
 * Lists the entries of two record folders as FileItems off the main thread and posts the outcome
 * through loadState: LOADING first, then SUCCESS with the items, or ERROR. listRecords runs on the
 * io scheduler and the observer runs on the main thread, which setValue requires.
 */
package com.peldevio.business.main.unzip;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.app.base.BaseAndroidViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.zip.ZipPaths;
import base.Resource;
import core.AppContext;
import io.reactivex.Observable;
import model.FileItem;
import scheduler.Schedulers;

/**
 * Loads the records tab: the archives written by the compress screen and the folders the extract
 * screen made, newest first.
 */
public class ZipListViewModel extends BaseAndroidViewModel {

    private final MutableLiveData<Resource<List<FileItem>>> loadState = new MutableLiveData<>();

    public ZipListViewModel() {
        super(AppContext.get());
    }

    public MutableLiveData<Resource<List<FileItem>>> getLoadState() {
        return loadState;
    }

    /**
     * The argument is never read. The call must be made on the main thread, because the LOADING
     * state is set with setValue.
     */
    public void loadZipList(Object unused) {
        loadState.setValue(new Resource<>(Resource.LOADING));
        Observable.fromCallable(ZipListViewModel::listRecords)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new AutoDisposeObserver<List<FileItem>>() {
                    @Override
                    public void onNext(List<FileItem> items) {
                        loadState.setValue(new Resource<>(Resource.SUCCESS, items));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadState.setValue(new Resource<>(Resource.ERROR));
                    }
                });
    }

    static List<FileItem> listRecords() {
        List<File> files = new ArrayList<>();
        // Only the direct children of each folder are listed, files and subfolders alike; a
        // missing folder lists as null and is skipped.
        for (String dir : new String[]{ZipPaths.getZipRecordsDir(), ZipPaths.getUnzipRecordsDir()}) {
            File[] children = new File(dir).listFiles();
            if (children != null) {
                for (File child : children) {
                    files.add(child);
                }
            }
        }
        // Sorts newest first by modification time: entries modified at 100 and 300 come out as
        // 300, then 100.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<FileItem> items = new ArrayList<>();
        for (File file : files) {
            FileItem item = new FileItem();
            item.file = file;
            items.add(item);
        }
        return items;
    }
}
