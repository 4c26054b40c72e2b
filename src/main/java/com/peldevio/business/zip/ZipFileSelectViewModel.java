/*
 * Backs a file picker for compression. `loadCategories` and `loadImages` read file groups from
 * `FileRepository` on the io scheduler, sort and wrap them, and store them in the shared `entries`
 * map keyed by `FileType`. `search`, `countChecked` and `getCountByType` read that map. Each
 * operation sets its own LiveData to status 0 first, and its observer sets status 1 with the
 * value, or 2 on error, on the main thread. Because `entries` is filled in the background, results
 * depend on which loads have already stored their lists.
 */
package com.peldevio.business.zip;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.app.base.BaseAndroidViewModel;

import fileops.FileUtils;

import fileselect.FileType;

import repository.FileRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import model.FileItem;

import maps.FileGroupMap;

import app.util.FileListUtils;

import core.AppContext;

import log.Logger;

import base.Resource;

import common.CollectionUtils;



import scheduler.Schedulers;

import io.reactivex.Observable;

public class ZipFileSelectViewModel extends BaseAndroidViewModel {

    /**
     * One LiveData per operation, each carrying a `Resource` whose status moves from 0 to 1 or 2.
     */
    public final MutableLiveData categoryData = new MutableLiveData();
    public final MutableLiveData imageData = new MutableLiveData();
    public final MutableLiveData checkedCountData = new MutableLiveData();
    public final MutableLiveData searchData = new MutableLiveData();

    /**
     * Lists of wrapped files per `FileType`, written by the loads; `search`, `countChecked` and
     * `getCountByType` read it, and the `checked` flag on each item is what `countChecked` counts.
     */
    public final FileGroupMap entries = new FileGroupMap();


    public ZipFileSelectViewModel() {
        super(AppContext.getContext());
    }

    public void search(final String query) {
        // An empty query, or no lists loaded yet, posts status 1 with an empty list at once
        // without going through the observer.
        if (TextUtils.isEmpty(query) || entries.isEmpty()) {
            searchData.setValue(new Resource(1, new ArrayList()));
            return;
        }
        searchData.setValue(new Resource(0));
        Observable.create(emitter -> {
            List<FileItem> results = new ArrayList<>();
            Collection<List<FileItem>> values = entries.values();
            for (List<FileItem> value : values) {
                if (CollectionUtils.isNotEmpty(value)) {
                    for (FileItem fileItem : value) {
                        // Matching is a case-sensitive substring test on the name, so `doc`
                        // matches `mydoc.zip` but not `Doc.zip`. An item present in two lists is
                        // added twice.
                        if (fileItem.file.getName().contains(query)) {
                            results.add(fileItem);
                        }
                    }
                }
            }
            emitter.onNext(results);
            emitter.onComplete();
        })
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.mainThread())
        .subscribe(new SearchResultObserver(this));
    }

    public void loadCategories(final int zipType) {
        // While the categories load, a later call is ignored.
        if (isLoading(categoryData)) return;
        categoryData.setValue(new Resource(0));
        Observable.create(emitter -> {
            Logger.log("ZipFileSelectViewModel", "get start >> " + System.currentTimeMillis());
            Map<String, List<File>> groups;
            try {
                groups = FileRepository.getInstance().loadFileGroups(zipType);
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(new Exception());
                return;
            }

            // The four groups are stored and emitted in a fixed order: all, video, audio, other.
            // Each category reaches the observer as soon as its list is in `entries`.
            List<File> files = groups.get("all");
            FileUtils.sortFiles(files);
            entries.put(FileType.ALL_DOC, FileListUtils.wrapFiles(files));
            emitter.onNext(FileType.ALL_DOC);
            files = groups.get("video");
            FileUtils.sortFiles(files);
            entries.put(FileType.VIDEO, FileListUtils.wrapFiles(files));
            emitter.onNext(FileType.VIDEO);
            files = groups.get("audio");
            FileUtils.sortFiles(files);
            entries.put(FileType.AUDIO, FileListUtils.wrapFiles(files));
            emitter.onNext(FileType.AUDIO);
            files = groups.get("other");
            FileUtils.sortFiles(files);
            entries.put(FileType.OTHER, FileListUtils.wrapFiles(files));
            emitter.onNext(FileType.OTHER);
            Logger.log("ZipFileSelectViewModel", "convert end >> " + System.currentTimeMillis());
            emitter.onComplete();
        })
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.mainThread())
        .subscribe(new CategoryObserver(this));
    }

    public MutableLiveData<Resource<Boolean>> getImageData() {
        return imageData;
    }

    public void loadImages(final int zipType) {
        // While the images load, a later call is ignored. The emitted Boolean is always true.
        if (isLoading(imageData)) return;
        imageData.setValue(new Resource(0));
        Observable.create(emitter -> {
            List<File> files;
            try {
                files = FileRepository.getInstance().loadImageFiles(zipType);
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(new Exception());
                return;
            }

            FileUtils.sortFiles(files);
            entries.put(FileType.IMG, FileListUtils.wrapFiles(files));
            emitter.onNext(true);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.mainThread())
        .subscribe(new ImageObserver(this));
    }

    public MutableLiveData<Resource<FileType>> getCategoryData() {
        return categoryData;
    }

    public MutableLiveData<Resource<List<FileItem>>> getSearchData() {
        return searchData;
    }

    public void countChecked() {
        // There is no loading guard here, so overlapping calls each run and each post a count.
        getCheckedCountData().setValue(new Resource(0));
        Observable.create(emitter -> {
            if (null == entries) {
                emitter.onNext(0);
                return;
            }
            // Counts checked items across every list: for example, 3 checked in `ALL_DOC` and 1 in
            // `IMG` give 4.
            int count = 0;
            Collection<List<FileItem>> values = entries.values();
            for (List<FileItem> value : values) {
                if (CollectionUtils.isNotEmpty(value)) {
                    for (FileItem fileItem : value) {
                        if (fileItem.checked) {
                            count++;
                        }
                    }
                }

            }
            emitter.onNext(count);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.mainThread())
        .subscribe(new CheckedCountObserver(this));
    }

    public MutableLiveData<Resource<Integer>> getCheckedCountData() {
        return checkedCountData;
    }

    public FileGroupMap getEntries() {
        return entries;
    }

    /**
     * Returns 0 for a type whose list has not been loaded yet.
     */
    public int getCountByType(FileType category) {
        if (null == entries) return 0;

        List<FileItem> list = entries.get(category);
        return null == list ? 0 : list.size();
    }
}
