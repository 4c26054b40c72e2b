/*
 * Hosts an ImgAlbumsFragment in the img_album_list_fl container and routes back presses through
 * it, so an active edit mode is left before the activity closes.
 */
package com.peldevio.business.media.img.folder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.peldevio.R;

import banner.BannerHelper;

import app.album.ImgAlbumsFragment;

import base.BaseActivity;

public class ImgAlbumsActivity extends BaseActivity {

    public ImgAlbumsFragment listFragment;

    public static void start(Activity context) {
        // A null context returns silently instead of building the Intent.
        if (context == null) return;
        Intent starter = new Intent(context, ImgAlbumsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A new fragment replaces the container's content on every onCreate. It is kept in
        // listFragment so that onBackPressed can query its edit mode.
        ft.replace(R.id.img_album_list_fl, listFragment = new ImgAlbumsFragment());
        ft.commit();

    }

    @Override
    public void hideHwBannerView(View bannerView) {
        // 隐藏华为广告布局
        BannerHelper.hideHwBanner(this, bannerView);
    }

    @Override
    public void hideCsjBannerView(View bannerView) {
        // 隐藏穿山甲广告布局
        BannerHelper.hideCsjBanner(this, bannerView);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_img_albums;
    }

    @Override
    public String getPageName() {
        return "ac_img_albums";
    }

    @Override
    public void onBackPressed() {
        // 编辑状态下处理
        if (listFragment.isEditMode()) {
            // 退出编辑状态
            listFragment.exitEditMode();
            // Consuming the press means the first press only leaves edit mode and a later one
            // closes the screen.
            return;
        }

        super.onBackPressed();
    }

}
