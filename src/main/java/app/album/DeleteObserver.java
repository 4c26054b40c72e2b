/*
 * Receives the albums deleted by ConfirmDeleteListener on the main thread and removes each one
 * from the adapter as it arrives. On completion it closes the dialog and refreshes the selection
 * bar and the title count.
 */
package app.album;

import io.reactivex.disposables.Disposable;

import com.peldevio.view.dialog.ConfirmDialog;

import io.reactivex.Observer;

public class DeleteObserver implements Observer {
    public final ConfirmDialog dialog;
    public final ConfirmDeleteListener confirmListener;

    public DeleteObserver(ConfirmDeleteListener confirmListener, ConfirmDialog dialog) {
        this.confirmListener = confirmListener;
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Stored in the fragment so the next confirmation can dispose this run.
        ImgAlbumsFragment.setDisposable(confirmListener.owner.fragment, disposable);
    }

    @Override
    public void onNext(Object item) {
        // The raw Observer type delivers Object; ConfirmDeleteListener emits only AlbumItem.
        onItemRemoved((AlbumItem) item);
    }

    @Override
    public void onError(Throwable error) {
        // Albums already emitted stay removed, so an error ends as a completion does: the dialog
        // closes and the selection and title are refreshed.
        onComplete();
    }

    @Override
    public void onComplete() {
        dialog.hideLoading();
        dialog.dismiss();
        ImgAlbumsFragment.getAlbumAdapter(confirmListener.owner.fragment).notifySelectionChanged();
        // The title is updated after the removals, so it shows the count that remains.
        ImgAlbumsFragment.updateTitleStatic(confirmListener.owner.fragment);
    }

    public void onItemRemoved(AlbumItem item) {
        ImgAlbumsFragment.getAlbumAdapter(confirmListener.owner.fragment).remove(item);
    }
}
