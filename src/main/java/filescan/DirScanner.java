/*
 * Scans a directory's direct children and groups the files found by formatted modification date,
 * in a map kept in reverse key order. Top-level files are checked and grouped on the calling
 * thread. Each non-hidden subdirectory is collected by a FileCollector task on a shared fixed
 * pool. A latch sized to the number of entries makes scanFiles block until every entry has been
 * handled. addToDateGroup is the only writer to the map.
 */
package filescan;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.AppUtils;
import app.util.TimeUtils;
import collect.FileChecker;
import collect.FileCollector;
import common.CollectionUtils;

/**
 * 目录扫描类
 * <p>
 * 优化：用线程池扫描目录，加快扫描速度
 */
public class DirScanner {

    /**
     * volatile plus the second null check under the lock lets racing getInstance calls publish one
     * instance.
     */
    public static volatile DirScanner instance;
    public final ExecutorService executor;

    public static DirScanner getInstance() {
        if (instance == null) {
            synchronized (DirScanner.class) {
                if (instance == null) {
                    instance = new DirScanner();
                }
            }
        }
        return instance;
    }

    public DirScanner() {
        // One thread fewer than the processor count, but at least 2: 8 cores give 7 threads, and 1
        // or 2 cores give 2.
        int num = Math.max(AppUtils.processorCount - 1, 2);
        executor = Executors.newFixedThreadPool(num);
    }

    /* 非静态方法 */

    /**
     * 扫描指定目录下的所有文件（一级记录）
     */
    public Map scanDirectory(File filePath) throws InterruptedException {
        // listFiles returns null when the path cannot be listed as a directory; that case returns
        // a plain HashMap, not the reverse-ordered map.
        File[] children = filePath.listFiles();
        if (null == children) {
            return new HashMap();
        }

        List<File> list = Arrays.asList(children);

        return scanFiles(list);
    }

    /**
     * 扫描指定文件列表，将扫描结果按照文件修改日期分组
     */
    public Map scanFiles(final List<File> files) throws InterruptedException {
        // 将文件按照日期分组，采用倒序排列，日期新的放到前面
        final Map<String, List<File>> dateGroup = Collections.synchronizedMap(new TreeMap<>(
                Collections.reverseOrder()));
        if (CollectionUtils.isEmpty(files)) {
            return dateGroup;
        }

        // 创建任务数（总任务数量）的计数器latch
        final CountDownLatch latch = new CountDownLatch(files.size());

        // Each entry must count down exactly once on every path (file, hidden directory or
        // submitted task), or await never returns.
        for (final File file : files) {
            if (file.isFile()) {    // 1、对于文件，按照日期分组即可
                if (FileChecker.getInstance()
                        .accept(10, file)) {
                    addToDateGroup(file, dateGroup);
                }
                // 执行了一个计数器-1
                latch.countDown();
                continue;
            }

            // 如果是隐藏目录，跳过
            if (file.getName()
                    .startsWith(".")) {
                // Only directories reach this check. Any other non-file entry, including a path
                // that no longer exists, is submitted to a collector.
                latch.countDown();
                continue;
            }

            // If the caller is interrupted, await throws and the method exits while these tasks
            // may still be adding to dateGroup.
            executor.submit(() -> {
                try {
                    FileCollector collector = new FileCollector(10);
                    collector.collect(file);

                    // 将搜索到的文件按照日期分组
                    List<File> results = collector.getResults();
                    for (File f : results) {
                        addToDateGroup(f, dateGroup);
                    }
                } finally {
                    // 执行了一个计数器-1 (also when the task throws, so await returns)
                    latch.countDown();
                }
            });
        }

        // 阻塞当前线程，直到计数器=0
        // 注意：该计数器递减的工作交给别的线程去做
        latch.await();

        return dateGroup;
    }

    /**
     * 将文件按照其修改日期进行分组
     */
    public void addToDateGroup(File file, Map<String, List<File>> dateGroup) {
        if (null == file) {
            return;
        }

        String date = TimeUtils.formatDate(file.lastModified());

        // 多个扫描线程同时写入，查找和放入需要一起完成
        synchronized (dateGroup) {
            // The synchronizedMap wrapper locks on itself, so this block also excludes the map's
            // own get and put calls from other threads.
            List<File> files = dateGroup.get(date);
            if (files == null) {
                files = Collections.synchronizedList(new ArrayList<File>());
                files.add(file);
                dateGroup.put(date, files);
            } else {
                files.add(file);
            }
        }
    }

}
