/*
 * Builds FileItem and FileGroup entries for a grouped list. Files gather in a batch;
 * flushBatchWhenFull turns a batch of three or more into one FileGroup and clears the batch, and
 * flushRemainingBatch emits whatever is left at the end. The create methods each make a single
 * folder, group, date-header or file entry.
 */
package app.files;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.CollectionUtils;
import model.FileGroup;
import model.FileItem;

public abstract class FileGroupUtils {

    public static void flushBatchWhenFull(List<FileGroup> targetList, List<File> batch) {
        if (targetList == null || CollectionUtils.isEmpty(batch)) return;
        // Smaller batches stay in place so later files can fill them. flushRemainingBatch handles
        // the leftover files without this threshold.
        if (batch.size() < 3) return;
        List<FileItem> items = toFileItems(batch);
        targetList.add(new FileGroup(items));
        batch.clear();
    }

    public static List<FileItem> toFileItems(List<File> files) {
        List<FileItem> items = new ArrayList<>();
        for (File file : files) {
            FileItem item = new FileItem();
            item.file = file;
            // An item whose timestamp is already positive after construction is left out of the
            // result.
            if (item.timestamp > 0) continue;
            items.add(item);
        }

        return items;
    }

    public static FileItem createFolderItem(String folderName) {
        FileItem item = new FileItem();
        item.folder = true;
        item.folderName = folderName;
        return item;
    }

    public static FileGroup createGroupItem(String folderName) {
        FileGroup item = new FileGroup();
        item.folder = true;
        item.folderName = folderName;
        return item;
    }

    public static FileItem createDateHeader(String date) {
        FileItem item = new FileItem();
        item.isHeader = true;
        item.date = date;
        return item;
    }

    public static FileItem createFileItem(File file) {
        FileItem item = new FileItem();
        item.file = file;
        return item;
    }

    public static void flushRemainingBatch(List<FileGroup> targetList, List<File> batch) {
        if (targetList == null || CollectionUtils.isEmpty(batch)) return;

        List<FileItem> items = toFileItems(batch);
        targetList.add(new FileGroup(items));
        batch.clear();

    }
}
