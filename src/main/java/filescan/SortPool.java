/*
 * Sorts file lists on a pool thread, one task per list, using FileUtils.sortFiles in place:
 * folders first, then newest first. The caller creates the latch with the number of lists and
 * awaits it before reading them. Each task counts down once, whether or not the sort succeeds.
 */
package filescan;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.AppUtils;
import fileops.FileUtils;

public class SortPool {
    public static volatile SortPool instance;

    public final ExecutorService executor;

    public static SortPool getInstance() {
        if (instance == null) {
            synchronized (SortPool.class) {
                if (instance == null) {
                    instance = new SortPool();
                }
            }
        }

        return instance;
    }

    public SortPool() {
        int num = Math.max(AppUtils.processorCount - 1, 2);
        executor = Executors.newFixedThreadPool(num);
    }

    public void sortInBackground(final List<File> list, final CountDownLatch latch) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    FileUtils.sortFiles(list);
                } finally {
                    latch.countDown();  // 递减整个计数器的数字, also when the sort throws
                }
            }
        });

    }
}
