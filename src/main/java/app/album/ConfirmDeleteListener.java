/*
 * Handles the delete confirmation dialog. Cancel closes it. Confirm works on the io scheduler: it
 * deletes the image files directly inside each selected album and removes the folder if nothing is
 * left. Each processed album is emitted to DeleteObserver on the main thread.
 */
package app.album;

import com.peldevio.view.dialog.ConfirmDialog;

import java.io.File;
import java.util.List;

import app.util.RxUtils;

import scheduler.Schedulers;
import io.reactivex.Observable;

public class ConfirmDeleteListener implements ConfirmDialog.onBtnClickListener {
    public final DeleteClickListener owner;

    public ConfirmDeleteListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onNegativeClick(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onPositiveClick(final ConfirmDialog dialog) {
        // Any delete still running from an earlier confirmation is disposed first. DeleteObserver
        // stores the new subscription in the fragment.
        RxUtils.disposeQuietly(ImgAlbumsFragment.getDisposable(owner.fragment));
        dialog.showLoading();
        Observable
                .create(emitter -> {
                    // The selection is read when the work runs, on the io thread.
                    List<AlbumItem> selectedAlbums = ImgAlbumsFragment.getSelectedAlbums(owner.fragment);
                    for (AlbumItem item : selectedAlbums) {
                        if (item.dir != null && item.dir.exists()) {
                            File[] listFiles = item.dir.listFiles(new ImageFileFilter(ConfirmDeleteListener.this));
                            if (listFiles != null) {
                                for (File file : listFiles) {
                                    file.delete();
                                }
                            }
                            String[] list = item.dir.list();
                            // Files that are not images keep the folder in place, but the album is
                            // still emitted below and so leaves the list.
                            if (list == null || list.length == 0) {
                                item.dir.delete();
                            }
                            emitter.onNext(item);
                        }
                    }
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new DeleteObserver(this, dialog));
    }
}
