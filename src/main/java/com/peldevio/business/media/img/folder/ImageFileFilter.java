/*
 * Accepts a file only when FileUtils.isImage reports it as an image; the stored view model plays
 * no part.
 */
package com.peldevio.business.media.img.folder;

import java.io.File;
import java.io.FileFilter;

import fileops.FileUtils;

public class ImageFileFilter implements FileFilter {

    ImgAlbumsViewModel vm;

    public ImageFileFilter(ImgAlbumsViewModel vm) { this.vm = vm; }

    @Override
    public boolean accept(File pathname) {
        return FileUtils.isImage(pathname);
    }

}
