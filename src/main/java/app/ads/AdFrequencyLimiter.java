/*
 * Keeps process-wide ad counters and the time an ad was last closed, and offers list helpers that
 * place a group or ad item at a fixed slot. recordAdClosed sets the timestamp that
 * isWithinInterval measures against. The insert helpers leave an empty list unchanged and append
 * the item when the list is too short to have its slot.
 */
package app.ads;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import common.CollectionUtils;
import model.FileGroup;
import model.FileItem;

public abstract class AdFrequencyLimiter {
    public static AtomicInteger loadCount = new AtomicInteger(0);
    public static final AtomicInteger requestCount = new AtomicInteger(0);
    public static final AtomicInteger impressionCount = new AtomicInteger(0);
    /**
     * Milliseconds since the epoch, set by recordAdClosed. While it is still 0, isWithinInterval
     * returns false for any realistic interval.
     */
    public static long lastClosedTime = 0;

    public static boolean isWithinInterval(long intervalSeconds) {
        // Seconds are scaled to milliseconds. With intervalSeconds 30 and a close 10000 ms ago,
        // 10000 < 30000 gives true.
        return System.currentTimeMillis() - lastClosedTime < intervalSeconds * 1000;
    }

    public static boolean isMainHomePage(String currentTag) {
        return TextUtils.equals(currentTag, "fm_main_home");

    }

    public static void insertSecondaryItem(List items) {
        if (CollectionUtils.isEmpty(items)) return;

        FileGroup fileGroup = FileGroup.createDefault();

        // Index 4 makes the group the fifth entry. A list of 4 or fewer items gets it appended, so
        // a 3-item list receives it at index 3.
        if (items.size() <= 4) {
            items.add(fileGroup);
        } else {
            items.add(4, fileGroup);
        }

    }

    public static FileItem findFirstLoaded(List<FileItem> data) {
        if (CollectionUtils.isEmpty(data)) return null;
        for (FileItem item : data) {
            if (item.loaded) {
                return item;
            }
        }
        return null;
    }

    public static boolean hasLoadedItem(List<FileItem> data) {
        if (CollectionUtils.isEmpty(data)) return false;
        for (FileItem item : data) {
            if (item.loaded) {
                return true;
            }
        }
        return false;
    }

    public static void incrementImpressions() {
        impressionCount.incrementAndGet();
    }

    public static void recordAdClosed() {
        lastClosedTime = System.currentTimeMillis();
    }

    public static void resetRequests() {
        requestCount.set(0);
    }

    public static void resetImpressions() {
        impressionCount.set(0);
    }

    public static void insertFallbackAd(List<FileItem> items) {
        if (CollectionUtils.isEmpty(items)) return;

        FileItem fileItem = FileItem.createDefault();
        if (items.size() <= 5) {
            items.add(fileItem);
        } else {
            items.add(5, fileItem);
        }

    }

    public static void insertAdAt5(List<FileItem> recentItems, FileItem ad) {
        // A null ad or an empty list leaves the list unchanged.
        if (CollectionUtils.isEmpty(recentItems) || ad == null) return;

        if (recentItems.size() <= 5) {
            recentItems.add(ad);
        } else {
            recentItems.add(5, ad);
        }

    }
}
