/*
 * Lists one directory on the io scheduler and publishes the result through filesLiveData as a
 * Resource. loadFiles marks the data LOADING and builds FileItem entries: a back entry unless the
 * directory is the root, then each child except hidden directories. Items whose absolute path is
 * in checkedPathList are marked checked. The list is then sorted and handed to FileListObserver on
 * the main thread.
 */
package com.peldevio.business.doc.dir;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.app.base.BaseAndroidViewModel;

import model.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.zip.ZipPaths;

import core.AppContext;

import base.Resource;

import common.CollectionUtils;

import scheduler.Schedulers;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class FileDirViewModel extends BaseAndroidViewModel {
    public final MutableLiveData<Resource<List<FileItem>>> filesLiveData = new MutableLiveData<>();

    public FileDirViewModel() {
        super(AppContext.get());
    }

    public static MutableLiveData getFilesLiveDataOf(FileDirViewModel viewModel) {
        return viewModel.filesLiveData;
    }

    public MutableLiveData<Resource<List<FileItem>>> getFilesLiveData() {
        return filesLiveData;
    }

    public void loadFiles(final String rootDir, final String dir, final List checkedPathList) {
        // A call made while isLoading reports a load in progress is dropped, not queued, so a
        // second directory requested too quickly is not loaded.
        if (isLoading(filesLiveData)) {
            return;
        }
        getFilesLiveData().setValue(new Resource(Resource.LOADING));

        Observable
                .create(new ObservableOnSubscribe() {
                    @Override
                    public void subscribe(ObservableEmitter emitter) {
                        final List<FileItem> data = new ArrayList<>();
                        File dirFile = new File(dir);
                        if (!TextUtils.equals(rootDir, dir)) {
                            // The back entry holds the current directory itself, and both
                            // comparators sort it first.
                            FileItem itemParent = new FileItem();
                            itemParent.isBack = true;
                            itemParent.file = dirFile;
                            data.add(itemParent);
                        }
                        // listFiles returns null when the path cannot be listed as a directory;
                        // the list then holds at most the back entry.
                        File[] files = dirFile.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                // Only directories whose names start with a dot are skipped; dot
                                // files are still listed.
                                if (file.isDirectory() && file.getName().startsWith(".")) continue;
                                FileItem item = new FileItem();
                                item.file = file;
                                data.add(item);
                                // contains relies on equals, so the checked paths must be in the
                                // same form that getAbsolutePath returns.
                                if (CollectionUtils.isNotEmpty(checkedPathList) && checkedPathList.contains(file.getAbsolutePath())) {
                                    item.checked = true;
                                }
                            }
                        }
                        // Zip and unzip record folders are sorted by modification time, newest first
                        if (ZipPaths.getZipRecordsDir().equals(dirFile.getAbsolutePath())
                                || ZipPaths.getUnzipRecordsDir().equals(dirFile.getAbsolutePath())) {
                            Collections.sort(data, new ModifiedTimeComparator(FileDirViewModel.this));
                        } else {
                            Collections.sort(data, new FileNameComparator(FileDirViewModel.this));
                        }
                        emitter.onNext(data);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new FileListObserver(this));
    }
}
