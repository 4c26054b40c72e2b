/*
 * Orders the zip record folders with the back entry first, then directories before files, then the
 * newest modification time first.
 */
package com.peldevio.business.doc.dir;

import model.FileItem;

import java.util.Comparator;

public class ModifiedTimeComparator implements Comparator<FileItem> {
    public final FileDirViewModel viewModel;

    public ModifiedTimeComparator(FileDirViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int compare(FileItem file1, FileItem file2) {
        return compareByModified(file1, file2);
    }

    public int compareByModified(FileItem file1, FileItem file2) {
        if (file1.isBack) {
            return -1;
        } else if (file2.isBack) {
            return 1;
        }
        if (file1.isDirectory() && file2.isFile())
            return -1;
        if (file1.isFile() && file2.isDirectory())
            return 1;
        // The long difference is reduced to its sign rather than cast to int, which could
        // overflow. For example, if file2 is newer by 5000 ms the result is 1, which places file1
        // after file2.
        long time = file2.file.lastModified() - file1.file.lastModified();
        if (time == 0) {
            return 0;
        }
        return time > 0 ? 1 : -1;
    }
}
