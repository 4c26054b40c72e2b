/*
 * Holds shared public storage directories, a lazily created singleton with atomic counters and an
 * executor, and the lists of directories to scan. The counters are AtomicIntegers, so several
 * threads can update them without locking; only the pending and error counts have getters here.
 * getScanDirs chooses between the fixed list of public media directories and the single root
 * directory. getDefaultDirs extends that fixed list with the root's Android folder.
 */
package app.storage;

import android.os.Build;
import android.os.Environment;

import fileops.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StorageManager {
    // 众多目录
    public final static File DOCUMENTS_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
    public final static File DOWNLOADS_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    public final static File PICTURES_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    public final static File DCIM_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    /**
     * WEIXIN_DIR and QQ_DIR are subfolders of the public Downloads directory, resolved once when
     * the class loads.
     */
    public final static File WEIXIN_DIR = new File(DOWNLOADS_DIR, "WeiXin");
    public final static File QQ_DIR = new File(DOWNLOADS_DIR, "QQ");
    // 统计信息
    public final AtomicInteger imageCounter = new AtomicInteger(0);
    public final AtomicInteger videoCounter = new AtomicInteger(0);
    public final AtomicInteger audioCounter = new AtomicInteger(0);
    public final AtomicInteger docCounter = new AtomicInteger(0);
    public final AtomicInteger archiveCounter = new AtomicInteger(0);
    public final AtomicInteger doneCounter = new AtomicInteger(0);
    public final AtomicInteger skipCounter = new AtomicInteger(0);
    public final AtomicInteger pendingCounter = new AtomicInteger(0);
    public final AtomicInteger errorCounter = new AtomicInteger(0);
    public final AtomicInteger retryCounter = new AtomicInteger(0);
    public final AtomicInteger totalCounter = new AtomicInteger(0);
    /**
     * Assigned once in the constructor, with the pool type chosen by API level.
     */
    public final ExecutorService executor;
    // 单例实例
    public static volatile StorageManager INSTANCE;
    /**
     * An anonymous ArrayList subclass whose initializer block adds ten entries: nine public media
     * directories and then DOCUMENTS_DIR. getStorageDirs returns this same mutable list, so any
     * change a caller makes affects later scans.
     */
    public final List<File> storageDirs = new ArrayList<File>() {
        {
            add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC));
            add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS));
            add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES));
            add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS));
            add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS));
            add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
            add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
            add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
            add(DOCUMENTS_DIR);
        }
    };

    public StorageManager() {
        // 根据 Android 版本选择合适的线程池
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.executor = Executors.newWorkStealingPool();
        } else {
            this.executor = Executors.newCachedThreadPool();
        }
    }

    /**
     * 获取存储管理器单例实例（双重检查锁定）
     */
    public static StorageManager getInstance() {
        // The first null check skips the lock once an instance exists. The second, inside the
        // lock, stops two threads that both saw null from each constructing one. The volatile
        // field makes the finished instance visible to other threads.
        if (INSTANCE == null) {
            synchronized (StorageManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new StorageManager();
                }
            }
        }
        return INSTANCE;
    }

    public List<File> getStorageDirs() {
        return storageDirs;
    }

    /**
     * 获取扫描目录
     */
    public List<File> getScanDirs(int storageArea) {
        // Area 0 returns the singleton's shared list, not this instance's. Any other value, for
        // example 1 or -1, returns a new one-element list holding FileUtils.rootDir.
        if (storageArea == 0) {
            return getInstance().getStorageDirs();
        } else {
            List<File> files = new ArrayList<>();
            files.add(FileUtils.rootDir);
            return files;
        }
    }

    public int getPendingCount() {
        return pendingCounter.get();
    }

    /**
     * 获取默认扫描目录
     */
    public final List<File> getDefaultDirs() {
        // A new list is built on each call: the ten storageDirs plus rootDir/Android, giving
        // eleven entries. Changing the result leaves storageDirs untouched.
        List<File> dirs = new ArrayList<>();
        // 基础目录列表
        dirs.addAll(storageDirs);
        // 添加 Android 目录
        File androidDir = new File(FileUtils.rootDir, "Android");
        dirs.add(androidDir);
        return dirs;
    }

    public int getErrorCount() {
        return errorCounter.get();
    }
}
