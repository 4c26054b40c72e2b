/*
 * Runs one archive extraction at a time for the unzip screen and reports on a single status
 * LiveData. Each extract method refuses to start while the status shows loading. Otherwise it sets
 * loading, then builds an Observable that extracts on the io scheduler into a folder under
 * ZipPaths.getUnzipRecordsDir() and emits that folder's path. The result is zipped with a 1600 ms
 * delay source, moved to the main thread and handed to a per-format subscriber. That subscriber
 * posts success or failure back onto the same LiveData.
 */
package com.peldevio.business.reader.zip;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.archive.ArchiveUtils;

import base.Resource;

import com.peldevio.app.base.BaseAndroidViewModel;

import core.AppContext;

import app.zip.FileActions;
import app.zip.ZipPaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

import rar.RarUtils;

import app.util.RxUtils;

import io.reactivex.Observable;

public class UnzipViewModel extends BaseAndroidViewModel {
    /**
     * Raw LiveData carrying Resource values. The activity switches on their status code: 0
     * loading, 1 success with a path, 2 failure, 4 wrong password.
     */
    public final MutableLiveData statusLiveData = new MutableLiveData();

    public UnzipViewModel() {
        super(AppContext.getApplication());
    }

    public MutableLiveData getStatus() {
        return statusLiveData;
    }

    public void extractZip(final String zipFilePath, final String password) {
        // While an extraction is running, later extract calls are ignored.
        if (isLoading(statusLiveData)) {
            return;
        }
        // setValue updates at once and must be called on the main thread. The loading state is
        // therefore in place before this method returns.
        statusLiveData.setValue(new Resource(0));
        // Runs only when subscribed at the end of this method. An exception thrown inside is
        // routed by RxJava to the subscriber's onError.
        Observable observable = Observable.create(emitter -> {
            File tmpDir = new File(ZipPaths.getUnzipRecordsDir());
            // The target is a child of the records directory, named by
            // FileActions.getNameWithoutExtension. mkdirs leaves an existing folder in place, so
            // archives that give the same name extract into the same folder.
            File tmpChildDir = new File(tmpDir, FileActions.getNameWithoutExtension(zipFilePath));
            tmpChildDir.mkdirs();
            String extractedFolderPath = tmpChildDir.getAbsolutePath();
            ArchiveUtils.extractZip(zipFilePath, extractedFolderPath, password);
            emitter.onNext(extractedFolderPath);
        }
        ).subscribeOn(scheduler.Schedulers.io());
        // zip emits only once both the delay source and the extraction have emitted, and the
        // combiner keeps just the path. The result is therefore held back until both are done.
        Observable.zip(RxUtils.createDelay(1600L),
                        observable,
                        (aLong, resultPath) -> {
                            return resultPath;
                        })
                .observeOn(scheduler.Schedulers.mainThread())
                .subscribe(new ZipSubscriber(this));
    }

    public void extractSevenZ(final String sevenZFilePath, final String password) {
        if (isLoading(statusLiveData)) {
            return;
        }
        statusLiveData.setValue(new Resource(0));
        // 创建一个可观察对象来处理解压缩
        Observable observable = Observable.create(emitter -> {
            File sevenZFile = new File(sevenZFilePath);
            File tmpDir = new File(ZipPaths.getUnzipRecordsDir());
            File tmpChildDir = new File(tmpDir, FileActions.getNameWithoutExtension(sevenZFilePath));
            tmpChildDir.mkdirs();
            String extractedFolderPath = tmpChildDir.getAbsolutePath();
            SevenZFile sevenZFileRead;
            // An empty or null password opens the archive without one. Otherwise the characters
            // are passed to SevenZFile for decryption.
            if (TextUtils.isEmpty(password)) {
                sevenZFileRead = new SevenZFile(sevenZFile);
            } else {
                sevenZFileRead = new SevenZFile(sevenZFile, password.toCharArray());
            }
            try {
                SevenZArchiveEntry entry;
                // getNextEntry advances entry by entry, and read then returns only the current
                // entry's bytes until -1. The inner loop therefore copies exactly one file.
                while ((entry = sevenZFileRead.getNextEntry()) != null) {
                    File outFile = new File(tmpChildDir, entry.getName());
                    // 防止路径遍历攻击
                    if (!outFile.getCanonicalPath().startsWith(tmpChildDir.getCanonicalPath())) {
                        throw new IOException("恶意条目路径: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        outFile.mkdirs();
                    } else {
                        // 确保父目录存在
                        File parent = outFile.getParentFile();
                        if (parent != null && !parent.exists()) {
                            parent.mkdirs();
                        }
                        // FileOutputStream truncates an existing file, so re-extracting into the
                        // same folder overwrites files of the same name.
                        try (FileOutputStream out = new FileOutputStream(outFile)) {
                            byte[] buffer = new byte[4096];
                            int bytesRead;
                            while ((bytesRead = sevenZFileRead.read(buffer)) != -1) {
                                out.write(buffer, 0, bytesRead);
                            }
                        }
                    }
                }
            } finally {
                // Runs whether the loop finishes or throws, so onNext below is reached only after
                // a complete extraction.
                sevenZFileRead.close();
            }
            emitter.onNext(extractedFolderPath);
        }).subscribeOn(scheduler.Schedulers.io());
        Observable.zip(RxUtils.createDelay(1600L),
                        observable,
                        (aLong, resultPath) -> {
                            return resultPath;
                        })
                .observeOn(scheduler.Schedulers.mainThread())
                .subscribe(new SevenZSubscriber(this));
    }

    public void extractTar(final String tarFilePath) {
        if (isLoading(statusLiveData)) {
            return;
        }
        statusLiveData.setValue(new Resource(0));
        // 创建一个可观察对象来处理解压缩
        Observable observable = Observable.create(emitter -> {
            File tmpDir = new File(ZipPaths.getUnzipRecordsDir());
            File tmpChildDir = new File(tmpDir, FileActions.getNameWithoutExtension(tarFilePath));
            tmpChildDir.mkdirs();
            String extractedFolderPath = tmpChildDir.getAbsolutePath();
            // 创建 Tar 输入流, closed with the file stream under it when the loop ends or throws
            try (TarArchiveInputStream in = new TarArchiveInputStream(new FileInputStream(tarFilePath))) {
                TarArchiveEntry entry;
                // 遍历 Tar 文件的每个条目并将其解压缩到指定目录
                while ((entry = in.getNextEntry()) != null) {
                    // Built under extractedFolderPath, which is tmpChildDir's absolute path, so
                    // the check below compares against the same folder.
                    File destFile = new File(extractedFolderPath, entry.getName());
                    // 防止路径遍历攻击
                    if (!destFile.getCanonicalPath().startsWith(tmpChildDir.getCanonicalPath())) {
                        throw new IOException("恶意条目路径: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        destFile.mkdirs();
                    } else {
                        // getParentFile cannot be null here, because destFile is always built as a
                        // child of the target folder.
                        destFile.getParentFile().mkdirs(); // 确保父目录存在
                        try (FileOutputStream out = new FileOutputStream(destFile)) {
                            byte[] buffer = new byte[4096];
                            int bytesRead;
                            // read returns bytes of the current entry only, so the loop ends at
                            // the end of that entry.
                            while ((bytesRead = in.read(buffer)) > 0) {
                                out.write(buffer, 0, bytesRead);
                            }
                        }
                    }
                }
            }
            emitter.onNext(extractedFolderPath);
        }).subscribeOn(scheduler.Schedulers.io());
        Observable.zip(RxUtils.createDelay(1600L),
                        observable,
                        (aLong, resultPath) -> {
                            return resultPath;
                        })
                .observeOn(scheduler.Schedulers.mainThread())
                .subscribe(new TarSubscriber(this));
    }

    public void extractRar(final String rarFilePath) {
        if (isLoading(statusLiveData)) {
            return;
        }
        statusLiveData.setValue(new Resource(0));
        // 创建一个可观察对象来处理解压缩
        Observable observable = Observable.create(emitter -> {
            File tmpDir = new File(ZipPaths.getUnzipRecordsDir());
            File tmpChildDir = new File(tmpDir, FileActions.getNameWithoutExtension(rarFilePath));
            tmpChildDir.mkdirs();
            String destinationFolderPath = tmpChildDir.getAbsolutePath();
            // This path takes no password. Everything about the RAR format is left to
            // RarUtils.extract, and any exception it throws becomes a failure status.
            RarUtils.extract(rarFilePath, destinationFolderPath);
            emitter.onNext(destinationFolderPath);
        }).subscribeOn(scheduler.Schedulers.io());
        Observable.zip(RxUtils.createDelay(1600L),
                        observable,
                        (aLong, resultPath) -> {
                            return resultPath;
                        })
                .observeOn(scheduler.Schedulers.mainThread())
                .subscribe(new RarSubscriber(this));
    }
}
