/*
 * Handles the delete confirmation dialog's two buttons. Cancel only dismisses it. Confirm starts
 * FileActions.deleteAsync on the held file and delivers its single result on the main thread to a
 * DeleteObserver, which updates the dialog.
 */
package app.zip;

import com.peldevio.view.dialog.ConfirmDialog;

import java.io.File;

import scheduler.Schedulers;

public class ConfirmDeleteListener implements ConfirmDialog.onBtnClickListener {

    public final File file;
    public final FileCallback callback;

    public ConfirmDeleteListener(File file, FileCallback callback) {
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void onNegativeClick(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onPositiveClick(ConfirmDialog dialog) {

        file.lastModified();

        FileActions.deleteAsync(file)
                .observeOn(Schedulers.mainThread())
                .subscribe(new DeleteObserver(this, dialog));
    }


}
