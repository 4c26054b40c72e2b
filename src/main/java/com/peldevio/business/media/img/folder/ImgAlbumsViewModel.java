/*
 * Builds the list of image albums. It collects every folder under the scan roots chosen by
 * scopeType, then counts each folder's images on a fixed thread pool and picks the newest image as
 * the cover. It then sorts the albums by directory and hands them to AlbumsSubscriber. Progress
 * reaches albumsLiveData as LOADING, then SUCCESS or ERROR. The pool lives as long as the view
 * model and is shut down in onCleared.
 */
package com.peldevio.business.media.img.folder;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.app.base.BaseAndroidViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.zip.FileActions;

import album.AlbumInfo;
import album.FolderCollector;

import base.Resource;

import core.AppContext;

import fileops.FileUtils;

import app.storage.StorageManager;

import app.util.AppUtils;

import io.reactivex.Observable;

public class ImgAlbumsViewModel extends BaseAndroidViewModel {

    public final MutableLiveData<Resource> albumsLiveData = new MutableLiveData<>();
    // 线程池最少2个线程
    public final ExecutorService executor = Executors.newFixedThreadPool(Math.max(AppUtils.processorCount - 1, 2));

    public ImgAlbumsViewModel() {
        super(AppContext.getApplication());
    }

    public MutableLiveData<Resource> getAlbumsLiveData() { return albumsLiveData; }

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdown lets folder tasks already submitted finish but accepts no new ones.
        executor.shutdown();
    }

    /**
     * scopeType selects which roots StorageManager.getScanDirs returns.
     */
    public void loadAlbums(int scopeType) {
        // 防止同一时间多次执行
        if (isLoading(albumsLiveData)) return;

        // This is set before subscribing, so a repeated call during a scan is stopped by
        // isLoading.
        albumsLiveData.setValue(new Resource(Resource.LOADING));

        Observable.<List<AlbumInfo>>create(emitter -> {
                    // 1.获取设备所有目录
                    List<File> scanDirs = StorageManager.getInstance().getScanDirs(scopeType);
                    // 2.一次扫描所有目录下的所有子目录，得到设备所有文件夹
                    FolderCollector helper = new FolderCollector();
                    for (File dir : scanDirs) {
                        helper.collect(dir);
                    }
                    // 3.根据文件夹统计各自的图片数
                    //    3.1)依次扫描每个文件夹中的图片

                    // 每个文件夹对应一个匹配任务
                    List<File> results = helper.getFolders();
                    // The list is synchronized because pool threads add to it concurrently. Its
                    // order follows task completion until the sort below fixes it.
                    List<AlbumInfo> albums = Collections.synchronizedList(new ArrayList<>());
                    // There is one count per folder and each task counts down once, so await
                    // returns after every folder is done. With zero folders the latch starts at
                    // zero and the list stays empty.
                    CountDownLatch latch = new CountDownLatch(results.size());
                    for (File folder : results) {
                        // 图片扫描属于 IO 耗时操作，因此放到线程池中扫描
                        executor.submit(() -> {
                            // 文件夹相关信息的相册
                            AlbumInfo album = new AlbumInfo(folder);

                            // 图片集合
                            File[] files = folder.listFiles(new ImageFileFilter(ImgAlbumsViewModel.this));
                            // listFiles returns null for an unreadable folder, which counts as
                            // zero images and leaves cover unset.
                            int count = files == null ? 0 : files.length;
                            album.itemCount = count;
                            if (count > 0) {
                                album.cover = FileActions.newestFile(Arrays.asList(files));
                            }

                            albums.add(album);

                            // 执行完一个任务，计数值-1
                            latch.countDown();
                        });
                    }
                    // 等待其他线程执行完成后再继续往下执行（即等待其他计数值为0时）
                    latch.await();

                    // 排序
                    Comparator comparator = FileUtils.comparator(2, 1);
                    // Sorting runs on the emitting IO thread only after latch.await, so every
                    // album has its count and cover by then.
                    Collections.sort(albums, new AlbumComparator(this, comparator));

                    emitter.onNext(albums);
                })
                .subscribeOn(scheduler.Schedulers.io())
                .observeOn(scheduler.Schedulers.mainThread())
                .subscribe(new AlbumsSubscriber(this));

    }


}
