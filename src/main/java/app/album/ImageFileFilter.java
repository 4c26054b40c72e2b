/*
 * Accepts only the files that FileUtils.isImage approves, so deletion touches only the images
 * inside an album folder.
 */
package app.album;

import fileops.FileUtils;

import java.io.File;
import java.io.FileFilter;

public class ImageFileFilter implements FileFilter {
    public final ConfirmDeleteListener confirmListener;

    public ImageFileFilter(ConfirmDeleteListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public boolean accept(File file) {
        return FileUtils.isImage(file);
    }
}
