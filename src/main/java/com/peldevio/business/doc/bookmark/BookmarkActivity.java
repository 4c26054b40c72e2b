/*
 * Opens the bookmark list. start launches this activity explicitly, and onCreate places a new
 * BookmarkFragment into the container, replacing anything already there. The page tag and the two
 * banner-hiding hooks are its only other behaviour, returning a fixed tag or delegating to
 * BannerHelper.
 */
package com.peldevio.business.doc.bookmark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.peldevio.R;

import banner.BannerHelper;

import base.BaseActivity;

import bookmark.BookmarkFragment;

public class BookmarkActivity extends BaseActivity {
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BookmarkActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bookmark;
    }

    @Override
    public String getPageTag() {
        return "ac_bookmark";
    }

    @Override
    public void hideCsjBannerView(View csjBannerContainer) {
        BannerHelper.hideCsjBanner(this, csjBannerContainer);
    }

    @Override
    public void hideHwBannerView(View hwBannerContainer) {
        BannerHelper.hideHwBanner(this, hwBannerContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BookmarkFragment fragment = new BookmarkFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // No back stack entry is recorded, so the fragment is the base content of the container.
        ft.replace(R.id.frame_layout_container, fragment);
        ft.commit();
    }
}
