/*
 * Orders AlbumInfo entries by passing their dir files to the wrapped Comparator, so the sign of
 * each result is that comparator's. The stored view model is not read by compare.
 */
package com.peldevio.business.media.img.folder;

import java.util.Comparator;

import album.AlbumInfo;

public class AlbumComparator implements Comparator<AlbumInfo> {

    ImgAlbumsViewModel vm;
    Comparator comparator;

    public AlbumComparator(ImgAlbumsViewModel vm, Comparator comparator) {
        this.vm = vm;
        this.comparator = comparator;
    }

    @Override
    public int compare(AlbumInfo first, AlbumInfo second) {
        return comparator.compare(first.dir, second.dir);
    }
}
