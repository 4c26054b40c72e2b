/*
 * Shows the images held by ImgListFragment and runs a select mode on top of them. The fragment
 * reports back through FileListView: onSelectModeStart reveals the select-all box, the cancel
 * button and the bottom bar, while onTotalCountChanged and onSelectedCountChanged each set the
 * title only when the fragment's selection state matches their case. Share, zip and delete all
 * read the checked files from the fragment at the moment of the click, so they act on the current
 * selection. exitSelectMode hides the controls again and rebuilds the total title from the stored
 * totalCount.
 */
package com.peldevio.business.media.img;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peldevio.R;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import banner.BannerHelper;
import app.util.FileListUtils;
import app.zip.FileActions;
import app.zip.FileInfoDialog;
import base.BaseActivity;
import core.AppContext;
import event.FilesDeleteEvent;
import filezip.dialog.ZipDialogFragment;
import img.list.ImgListFragment;
import img.model.FileListView;
import model.FileGroup;
import model.FileItem;

/**
 * All images grouped by day. Hosts ImgListFragment; a long press in the list starts select mode,
 * in which the title shows the selected count, select-all checks every image and the bottom bar
 * shares, zips or deletes the checked images.
 */
public class ImgFileListActivity extends BaseActivity implements FileListView {

    public ImgListFragment listFragment;
    public TextView tvTitle;
    public TextView tvCancel;
    public CheckBox cbSelectAll;
    public View bottomActions;
    /**
     * The last total reported by the fragment, kept so exitSelectMode can restore the "title (n)"
     * text without asking the fragment again.
     */
    public int totalCount;

    /**
     * A null activity is ignored instead of throwing.
     */
    public static void start(Activity activity) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, ImgFileListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_img_list;
    }

    @Override
    public String getPageName() {
        return "ac_img_file_list";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle = findViewById(R.id.tv_title);
        tvCancel = findViewById(R.id.tv_cancel);
        cbSelectAll = findViewById(R.id.cb_select);
        bottomActions = findViewById(R.id.opr_container);

        findViewById(R.id.iv_back).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        tvCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                exitSelectMode();
            }
        });
        // A CheckBox toggles itself before its click listener runs, so isChecked already holds the
        // new state that selectAll should apply.
        cbSelectAll.setOnClickListener(v -> selectAll(cbSelectAll.isChecked()));
        findViewById(R.id.tv_share).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FileInfoDialog.shareFiles(ImgFileListActivity.this, getSelectedFiles());
            }
        });
        findViewById(R.id.tv_to_zip).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The zip dialog takes paths rather than File objects, so the selection is
                // converted first.
                ZipDialogFragment.newInstance(FileListUtils.toPathList(getSelectedFiles()))
                        .show(getSupportFragmentManager(), "FileZipDialogFragment");
            }
        });
        findViewById(R.id.tv_del).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                confirmDelete();
            }
        });

        // On a first launch the fragment is added with commitNow, which runs the transaction at
        // once so listFragment is attached before any callback can use it. After a restore, the
        // FragmentManager has already recreated the fragment, so it is looked up by its container
        // id instead of a second one being added.
        if (savedInstanceState == null) {
            listFragment = new ImgListFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.img_list_fl, listFragment)
                    .commitNow();
        } else {
            listFragment = (ImgListFragment) getSupportFragmentManager().findFragmentById(R.id.img_list_fl);
        }
    }

    private List<File> getSelectedFiles() {
        // The cast to List<File> is unchecked; the list is used exactly as the fragment returns
        // it.
        return (List<File>) listFragment.getSelectedItems();
    }

    private void confirmDelete() {
        new ConfirmDialog(this)
                .setTitle(AppContext.getContext().getString(R.string.file_delete))
                .setMessageGone()
                .setNegativeText(AppContext.getContext().getString(R.string.dialog_cancel).toUpperCase())
                .setPositiveText(AppContext.getContext().getString(R.string.delete_tips).toUpperCase())
                .isShowDelTip(true)
                .setOnClickListener(new ConfirmDialog.onBtnClickListener() {
                    @Override
                    public void onNegativeClick(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(ConfirmDialog dialog) {
                        dialog.dismiss();
                        // The selection is read before exitSelectMode, while select mode is still
                        // active. The same list is then posted in FilesDeleteEvent so other
                        // screens can drop those files.
                        List<File> files = getSelectedFiles();
                        FileActions.deleteFiles(files);
                        exitSelectMode();
                        FilesDeleteEvent event = new FilesDeleteEvent();
                        event.files = files;
                        EventBus.getDefault().post(event);
                    }
                })
                .show();
    }

    /**
     * Checks or unchecks every image of the list.
     */
    public void selectAll(boolean checked) {
        // Header rows, ad rows and groups with no items are skipped. For example, a header, a day
        // with 3 images, an ad and a day with 2 images leaves 5 items set to the new value.
        // notifyDataSetChanged then redraws every row. The count shown afterwards comes from
        // getSelectedFiles, not from this loop.
        List<FileGroup> groups = listFragment.adapter.getData();
        for (FileGroup group : groups) {
            if (group.isHeader || group.isAd || group.items == null) continue;
            for (FileItem item : group.items) {
                item.checked = checked;
            }
        }
        listFragment.adapter.notifyDataSetChanged();
        onSelectedCountChanged(getSelectedFiles().size());
    }

    public void exitSelectMode() {
        listFragment.setSelectMode(false);
        cbSelectAll.setChecked(false);
        cbSelectAll.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        bottomActions.setVisibility(View.GONE);
        // The stored total goes back through onTotalCountChanged. That method writes the plain
        // title only if the fragment reports no selection after the setSelectMode(false) call
        // above.
        onTotalCountChanged(totalCount);
    }

    @Override
    public void onSelectModeStart() {
        cbSelectAll.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        bottomActions.setVisibility(View.VISIBLE);
        // Called before the long press checks its item: count once the press is handled.
        tvTitle.post(() -> onSelectedCountChanged(getSelectedFiles().size()));
    }

    @Override
    public void onTotalCountChanged(int count) {
        totalCount = count;
        // During a selection the total is still stored, but the title keeps the selected count. A
        // count of 42 otherwise gives "title (42)".
        if (!listFragment.hasSelection()) {
            tvTitle.setText(getString(R.string.img_list_title) + " (" + count + ")");
        }
    }

    @Override
    public void onSelectedCountChanged(int count) {
        // Counts that arrive outside a selection are ignored, so the total title stays in place.
        if (listFragment.hasSelection()) {
            tvTitle.setText(getString(R.string.pic_select_count, String.valueOf(count)));
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before listFragment is set. While selecting, back
        // only leaves select mode.
        if (listFragment != null && listFragment.hasSelection()) {
            exitSelectMode();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Both banner hooks hand the view straight to BannerHelper with this activity.
     */
    @Override
    public void hideHwBannerView(View bannerView) {
        BannerHelper.hideHwBanner(this, bannerView);
    }

    @Override
    public void hideCsjBannerView(View bannerView) {
        BannerHelper.hideCsjBanner(this, bannerView);
    }
}
