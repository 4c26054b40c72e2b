/*
 * zipFiles sets LOADING, runs compress on an io scheduler and posts SUCCESS with the archive path,
 * or ERROR for any exception. Its subscriptions are held in a CompositeDisposable that is disposed
 * in onCleared. compress is static and chooses the writer from options.format: "7z" and "tar" are
 * matched exactly, and any other value, including null, falls through to ArchiveUtils.
 */
package com.peldevio.business.zip.ing;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.archive.ArchiveUtils;
import app.zip.FileActions;
import app.zip.ZipPaths;
import archive.SevenZipUtils;
import base.Resource;
import compress.CompressRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import options.ArchiveOptions;
import scheduler.Schedulers;

/**
 * Writes the archive chosen in the zip dialog off the main thread: zip through ArchiveUtils, 7z
 * through SevenZipUtils, tar here. The result is 0 while writing, 1 with the archive's path, or 2
 * on any error.
 */
public class FileZipVm extends ViewModel implements LifecycleObserver {

    private final MutableLiveData<Resource<String>> result = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<Resource<String>> getResult() {
        return result;
    }

    public void zipFiles(final List<File> files, final ArchiveOptions options) {
        result.setValue(new Resource<>(Resource.LOADING));
        disposables.add(Observable.fromCallable(() -> compress(files, options))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(path -> result.setValue(new Resource<>(Resource.SUCCESS, path)),
                        e -> result.setValue(new Resource<>(Resource.ERROR))));
    }

    /**
     * Returns the path of the written archive.
     */
    public static String compress(List<File> files, ArchiveOptions options) throws Exception {
        if ("7z".equals(options.format)) {
            CompressRequest request = new CompressRequest();
            request.fileName = options.outputName;
            // The 7z request takes its password from options.filterText.
            request.password = options.filterText;
            return SevenZipUtils.compressToArchive(files, request);
        } else if ("tar".equals(options.format)) {
            return compressToTar(files, options.outputName);
        }
        return ArchiveUtils.compressFiles(files, options);
    }

    /**
     * Writes files and folders (with their contents) into a tar in the zip records folder. Two
     * top-level entries with the same name get "(n)" as in the zip.
     */
    private static String compressToTar(List<File> files, String name) throws IOException {
        // The result of mkdirs is not checked, so an existing folder passes through unchanged.
        File dir = new File(ZipPaths.getZipRecordsDir());
        dir.mkdirs();
        // uniqueFile keeps an existing archive of the same name from being overwritten.
        File tarFile = FileActions.uniqueFile(dir.getAbsolutePath(), name);
        List<String> usedNames = new ArrayList<>();
        try (TarArchiveOutputStream out = new TarArchiveOutputStream(new FileOutputStream(tarFile))) {
            // Commons Compress rejects entry names longer than 100 characters by default. POSIX
            // mode writes them with PAX headers instead.
            out.setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX);
            for (File file : files) {
                // Missing files are skipped without error.
                if (!file.exists()) {
                    continue;
                }
                // Only top-level names are tracked. A second photo.jpg from another folder gets a
                // numbered name, while names inside folders keep their paths.
                String entryName = ArchiveUtils.uniqueFileName(file.getName(), usedNames);
                usedNames.add(entryName);
                addToTar(out, file, entryName);
            }
        }
        return tarFile.getAbsolutePath();
    }

    /**
     * A folder gets an empty entry ending in "/", followed by its children in listFiles order. If
     * listFiles returns null, only the folder entry is written. A file entry takes its size from
     * the File, then its bytes are copied in 4096-byte chunks until read returns -1.
     */
    private static void addToTar(TarArchiveOutputStream out, File file, String entryName) throws IOException {
        if (file.isDirectory()) {
            out.putArchiveEntry(new TarArchiveEntry(file, entryName + "/"));
            out.closeArchiveEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    addToTar(out, child, entryName + "/" + child.getName());
                }
            }
            return;
        }
        out.putArchiveEntry(new TarArchiveEntry(file, entryName));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        }
        out.closeArchiveEntry();
    }

    @Override
    protected void onCleared() {
        // Disposing cancels delivery of any result still pending.
        disposables.dispose();
    }
}
