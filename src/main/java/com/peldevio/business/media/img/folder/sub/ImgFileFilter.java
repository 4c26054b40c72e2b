/*
 * Accepts a file when FileUtils.isImage reports it as an image, so the listFiles call in
 * loadImages keeps image files only.
 */
package com.peldevio.business.media.img.folder.sub;

import java.io.File;
import java.io.FileFilter;

import fileops.FileUtils;

public class ImgFileFilter implements FileFilter {

    public final AlbumImgListVm viewModel;

    public ImgFileFilter(AlbumImgListVm viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean accept(File file) {
        return FileUtils.isImage(file);
    }

}
