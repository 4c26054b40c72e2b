/*
 * Turns a list of files into date sections for a list screen and counts the checked items.
 * setScannedFiles stores the files and publishes the result of groupFiles on listState, and
 * updateSelectedCount walks the sections and posts the count on selectedCountState. Both use
 * setValue, so both must run on the main thread.
 */
package com.peldevio.business.media.base;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.app.base.BaseAndroidViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.TimeUtils;
import base.Resource;
import core.AppContext;
import io.reactivex.disposables.Disposable;
import model.FileGroup;
import model.FileItem;

/**
 * Keeps scanned files as date sections: for each day, newest first, a header group carrying the
 * date and then a group with that day's files. listState carries the sections, selectedCountState
 * the number of checked files.
 */
public class BaseSectionFileViewModel extends BaseAndroidViewModel {

    public final MutableLiveData<Resource> listState = new MutableLiveData<>();
    public final MutableLiveData<Resource> selectedCountState = new MutableLiveData<>();
    public List<File> scannedFiles = new ArrayList<>();
    public Disposable disposable;

    public BaseSectionFileViewModel() {
        super(AppContext.get());
    }

    public MutableLiveData<Resource> getListState() {
        return listState;
    }

    public MutableLiveData<Resource> getSelectedCountState() {
        return selectedCountState;
    }

    /**
     * Whether an ad row leads the sections.
     */
    public boolean hasAdRow() {
        // A subclass that returns false drops the leading default group.
        return true;
    }

    /**
     * The scanned files the sections are built from.
     */
    public List<File> getScannedFiles() {
        return scannedFiles;
    }

    /**
     * Replaces the files and publishes their sections.
     */
    public void setScannedFiles(List<File> files) {
        scannedFiles = files;
        listState.setValue(new Resource(Resource.SUCCESS, groupFiles(files)));
    }

    public List<FileGroup> groupFiles(List<File> files) {
        // Sorting a copy leaves the caller's list, which becomes scannedFiles, in its own order.
        List<File> sorted = new ArrayList<>(files);
        Collections.sort(sorted, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // LinkedHashMap keeps dates in first-seen order, which after the newest-first sort means
        // the newest date comes first; files within a date also stay newest first.
        Map<String, List<FileItem>> byDate = new LinkedHashMap<>();
        for (File file : sorted) {
            String date = TimeUtils.formatDate(file.lastModified());
            List<FileItem> items = byDate.get(date);
            if (items == null) {
                items = new ArrayList<>();
                byDate.put(date, items);
            }
            FileItem item = new FileItem();
            item.file = file;
            item.date = date;
            items.add(item);
        }
        List<FileGroup> sections = new ArrayList<>();
        // Three files from one day and one from an earlier day give five sections: the default
        // group, header and group of three, then header and group of one. No files give an empty
        // list, without even the ad row.
        if (hasAdRow() && !byDate.isEmpty()) {
            sections.add(FileGroup.createDefault());
        }
        for (Map.Entry<String, List<FileItem>> entry : byDate.entrySet()) {
            FileGroup header = new FileGroup();
            header.isHeader = true;
            header.date = entry.getKey();
            sections.add(header);
            FileGroup group = new FileGroup(entry.getValue());
            group.date = entry.getKey();
            sections.add(group);
        }
        return sections;
    }

    public void updateSelectedCount(List<FileGroup> sections) {
        int count = 0;
        for (FileGroup group : sections) {
            // Headers and groups without items are skipped, so only checked items in file groups
            // count.
            if (group.isHeader || group.items == null) continue;
            for (FileItem item : group.items) {
                if (item.checked) count++;
            }
        }
        selectedCountState.setValue(new Resource(Resource.SUCCESS, count));
    }
}
