/*
 * Handles the two buttons of the dialog shown after a failed extraction. Cancel leaves the page
 * through the activity's back handling. Confirm hands the archive to FileActions.openFile to be
 * opened elsewhere.
 */
package com.peldevio.business.reader.zip;

import com.peldevio.ad.AppOpenManager;
import com.peldevio.view.dialog.ConfirmDialog;

import app.zip.FileActions;

public class ConfirmClickListener implements ConfirmDialog.onBtnClickListener {
    public final UnzipActivity activity;

    public ConfirmClickListener(UnzipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClick(ConfirmDialog dialog) {
        dialog.dismiss();
        activity.onBackPressed();
    }

    @Override
    public void onPositiveClick(ConfirmDialog dialog) {
        dialog.dismiss();
        // The flag is set before the hand-off, so it is already in place when control leaves for
        // the external opener.
        AppOpenManager.skipNextResume = true;
        FileActions.openFile(activity, activity.file);
    }
}
