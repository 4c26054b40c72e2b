/*
 * Receives the album list built by ImgAlbumsViewModel.loadAlbums and writes it into the model's
 * albums LiveData as SUCCESS or ERROR, after the AutoDisposeObserver base has handled each
 * callback.
 */
package com.peldevio.business.media.img.folder;

import com.peldevio.app.base.BaseAndroidViewModel;

import java.util.List;

import album.AlbumInfo;

import base.Resource;

/**
 * 图片相册列表订阅者
 *
 */
public class AlbumsSubscriber extends BaseAndroidViewModel.AutoDisposeObserver<List<AlbumInfo>> {

    ImgAlbumsViewModel vm;

    public AlbumsSubscriber(ImgAlbumsViewModel vm) {
        // The qualified vm.super() call is how Java constructs an inner-class superclass, binding
        // this observer to vm as its enclosing BaseAndroidViewModel.
        vm.super();
        this.vm = vm;
    }

    @Override
    public void onNext(List<AlbumInfo> result) {
        super.onNext(result);
        vm.getAlbumsLiveData().setValue(new Resource(Resource.SUCCESS, result));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        vm.getAlbumsLiveData().setValue(new Resource(Resource.ERROR));
    }
}
