/*
 * Lists the image files of one folder and reorders such lists away from the main thread. It
 * publishes each outcome through the results LiveData as a Resource. loadImages and sortImages
 * both set results to LOADING on the calling thread and do their file work on an io scheduler.
 * Each then hands its list to an observer on the Android main thread, which sets SUCCESS with the
 * list or ERROR. Both methods check isLoading on the same results field, so they share a single
 * guard.
 */
package com.peldevio.business.media.img.folder.sub;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.peldevio.app.base.BaseAndroidViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import core.AppContext;
import base.Resource;
import fileops.FileUtils;
import model.FileItem;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class AlbumImgListVm extends BaseAndroidViewModel {

    /**
     * Written by this class and by both observers; getResultsLiveData hands out this same object
     * typed as read-only LiveData.
     */
    public final MutableLiveData<Resource<List<FileItem>>> results = new MutableLiveData<>();

    public AlbumImgListVm() {
        super(AppContext.get());
    }

    public LiveData<Resource<List<FileItem>>> getResultsLiveData() {
        return results;
    }

    /**
     * Builds one FileItem per image file directly inside currentPath, without looking into
     * subfolders, ordered by FileUtils.comparator(1, 2). If the folder is missing or unreadable,
     * listFiles returns null, which gives an empty list rather than an error.
     */
    public void loadImages(String currentPath) {
        // A load still running makes later load calls do nothing.
        if (isLoading(results)) return;
        // setValue must run on the main thread, so callers do too; the observer's later setValue
        // replaces this LOADING state.
        results.setValue(new Resource(Resource.LOADING));
        Observable observable = Observable.create(emitter -> {
            List<FileItem> items = new ArrayList<>();
            File dir = new File(currentPath);
            File[] files = dir.listFiles(new ImgFileFilter(AlbumImgListVm.this));
            if (files != null) {
                // Arrays.asList is backed by the array, so sorting the list reorders the array in
                // place.
                List<File> list = Arrays.asList(files);
                Collections.sort(list, FileUtils.comparator(1, 2));
                for (File file : list) {
                    FileItem item = new FileItem();
                    item.file = file;
                    items.add(item);
                }
            }
            emitter.onNext(items);
        });
        observable.subscribeOn(scheduler.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ImgListObserver(AlbumImgListVm.this));
    }

    /**
     * Sorts the caller's own list in place on an io thread and posts that same list instance as
     * the result. The caller should leave the list alone until SUCCESS arrives.
     */
    public void sortImages(List<FileItem> items, int sortType, int sortOrder) {
        // The same guard as loading applies: a sort requested while a load runs does nothing.
        if (isLoading(results)) return;
        results.setValue(new Resource(Resource.LOADING));
        Observable observable = Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                Comparator<File> comparator = FileUtils.comparator(sortType, sortOrder);
                Collections.sort(items, FileItem.withComparator(comparator));
                emitter.onNext(items);
            }
        });
        observable.subscribeOn(scheduler.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SortedImgListObserver(AlbumImgListVm.this));
    }

}
