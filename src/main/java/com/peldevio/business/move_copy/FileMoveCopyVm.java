package com.peldevio.business.move_copy;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.app.base.BaseAndroidViewModel;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.filemanager.ui.ItemGroup;
import app.zip.FileActions;
import base.Resource;
import core.AppContext;
import event.FileMoveEvent;
import io.reactivex.Observable;
import scheduler.Schedulers;

/**
 * Moves or copies files into a folder in the background. Each result carries the map from every
 * source path to the path it now has (status 0 running, 1 done, 2 failed).
 */
public class FileMoveCopyVm extends BaseAndroidViewModel {
    public final MutableLiveData<Resource<ItemGroup>> moveResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<ItemGroup>> copyResult = new MutableLiveData<>();

    public FileMoveCopyVm() {
        super(AppContext.get());
    }

    public MutableLiveData<Resource<ItemGroup>> getMoveResult() {
        return moveResult;
    }

    public MutableLiveData<Resource<ItemGroup>> getCopyResult() {
        return copyResult;
    }

    /**
     * A move keeps the name unless it is taken in the folder ("a(1).txt"); a file already in that
     * folder stays where it is. Open lists learn of the move through FileMoveEvent.
     */
    public void moveFiles(List<File> files, String destPath, int filterType) {
        moveResult.setValue(new Resource<>(Resource.LOADING));
        Observable.fromCallable(() -> {
            // LinkedHashMap keeps the sources in the order they were given.
            Map<String, String> pathMap = new LinkedHashMap<>();
            for (File file : files) {
                File destDir = new File(destPath);
                // A file already in the destination maps to itself and is neither moved nor
                // renamed.
                if (destDir.equals(file.getParentFile())) {
                    pathMap.put(file.getAbsolutePath(), file.getAbsolutePath());
                    continue;
                }
                // Any exception fails the whole batch with ERROR. Files handled before it stay
                // moved, and no FileMoveEvent is posted.
                checkNotInside(file, destPath);
                File target = FileActions.uniqueFile(destPath, file.getName());
                // renameTo fails across storage volumes; then the files are copied and the
                // source deleted.
                if (!file.renameTo(target)) {
                    String copied = file.isDirectory()
                            ? FileActions.copyFolder(file.getAbsolutePath(), destPath, filterType)
                            : FileActions.copyFile(file.getAbsolutePath(), destPath);
                    // The copy picks its own free name, so the target is taken from the copy
                    // result.
                    target = new File(copied);
                    FileActions.deleteRecursively(file);
                }
                pathMap.put(file.getAbsolutePath(), target.getAbsolutePath());
            }
            return pathMap;
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(pathMap -> {
                    moveResult.setValue(new Resource<>(Resource.SUCCESS, toGroup(pathMap)));
                    // The event is posted only on success, carrying source-to-new-path for every
                    // file, including unmoved ones.
                    EventBus.getDefault().post(new FileMoveEvent(pathMap));
                }, e -> moveResult.setValue(new Resource<>(Resource.ERROR)));
    }

    /**
     * A copy never overwrites: a taken name gets a number ("a(1).txt"). With filterType 1 a
     * folder's copy holds only its images.
     */
    public void copyFiles(List<File> files, String destPath, int filterType) {
        copyResult.setValue(new Resource<>(Resource.LOADING));
        Observable.fromCallable(() -> {
            Map<String, String> pathMap = new LinkedHashMap<>();
            // Unlike moveFiles, a file already in the destination is also copied.
            for (File file : files) {
                checkNotInside(file, destPath);
                String copied = file.isDirectory()
                        ? FileActions.copyFolder(file.getAbsolutePath(), destPath, filterType)
                        : FileActions.copyFile(file.getAbsolutePath(), destPath);
                pathMap.put(file.getAbsolutePath(), copied);
            }
            return pathMap;
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(pathMap -> copyResult.setValue(new Resource<>(Resource.SUCCESS, toGroup(pathMap))),
                        e -> copyResult.setValue(new Resource<>(Resource.ERROR)));
    }

    /**
     * A folder cannot go into itself or one of its own subfolders.
     */
    private static void checkNotInside(File file, String destPath) {
        String src = file.getAbsolutePath();
        // The separator is added so that "/a/bc" does not count as inside "/a/b". Plain files are
        // never rejected here.
        if (file.isDirectory() && (destPath.equals(src) || destPath.startsWith(src + File.separator))) {
            throw new IllegalArgumentException("Cannot put " + src + " into itself");
        }
    }

    private static ItemGroup toGroup(Map<String, String> pathMap) {
        ItemGroup group = new ItemGroup();
        group.itemsByKey = pathMap;
        return group;
    }
}
