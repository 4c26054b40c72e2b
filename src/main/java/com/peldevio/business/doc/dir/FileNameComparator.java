/*
 * Orders directory listings with the back entry first, then directories before files, then by
 * case-insensitive name.
 */
package com.peldevio.business.doc.dir;

import model.FileItem;

import java.util.Comparator;

public class FileNameComparator implements Comparator<FileItem> {
    public final FileDirViewModel viewModel;

    public FileNameComparator(FileDirViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int compare(FileItem file1, FileItem file2) {
        return compareByName(file1, file2);
    }

    public int compareByName(FileItem file1, FileItem file2) {
        if (file1.isBack) {
            return -1;
        } else if (file2.isBack) {
            return 1;
        }
        if (file1.isDirectory() && file2.isFile())
            return -1;
        if (file1.isFile() && file2.isDirectory())
            return 1;
        // Names are lower-cased with the default locale before comparing. For example, "b.txt"
        // sorts before "C.pdf", although the raw uppercase 'C' would otherwise sort first.
        return file1.file.getName().toLowerCase().compareTo(file2.file.getName().toLowerCase());
    }
}
