/*
 * Hosts a file list fragment in a container and picks its page tag from the list type passed by
 * start. The type travels as the doc_list_type extra and defaults to 1 when absent. onCreate
 * replaces the container contents with a new FileListFragment.
 */
package com.peldevio.business.doc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.peldevio.R;

import banner.BannerHelper;

import base.BaseActivity;

import filelist.FileListFragment;

public class FileListActivity extends BaseActivity {
    public static void start(Activity activity, int docType) {
        if (activity == null) return;
        Intent intent = new Intent(activity, FileListActivity.class);
        intent.putExtra("doc_list_type", docType);
        activity.startActivity(intent);
    }

    public int docListType;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_doc_file_list;
    }

    @Override
    public String getPageTag() {
        // Only the search type gets its own tag; every other type shares the container tag.
        if (docListType == FileListFragment.TYPE_SEARCH) {
            return "ac_search";
        }
        return "ac_container";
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
        FileListFragment fragment;
        docListType = getIntent().getIntExtra("doc_list_type", 1);
        // Both list types currently use the same fragment
        if (docListType == FileListFragment.TYPE_SEARCH) {
            fragment = new FileListFragment();
        } else {
            fragment = new FileListFragment();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // replace without addToBackStack, so this fragment becomes the container's base content
        // rather than a poppable entry.
        ft.replace(R.id.frame_layout_container, fragment);
        ft.commit();
    }
}
