/*
 * Receives the one Boolean from FileActions.deleteAsync for a confirmed delete. The dialog shows
 * loading on subscribe and hides it on any result or error. On success, the listener's callback
 * gets the deleted file, the dialog closes, and a FilesDeleteEvent listing just that file is
 * posted on EventBus. A false result or an error shows a toast and leaves the dialog open for
 * another try.
 */
package app.zip;

import com.peldevio.view.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;
import event.FilesDeleteEvent;
import common.ToastUtils;
import io.reactivex.Observer;

public class DeleteObserver implements Observer<Boolean> {
    public final ConfirmDeleteListener listener;
    public final ConfirmDialog dialog;


    public DeleteObserver(ConfirmDeleteListener listener, ConfirmDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        dialog.hideLoading();
        ToastUtils.show(2131886152);
    }

    @Override
    public void onNext(Boolean success) {
        dialog.hideLoading();
        if (success) {
            //更新
            if(listener.callback!=null){
                listener.callback.onFile(listener.file);
            }
            dialog.dismiss();

            FilesDeleteEvent event =new FilesDeleteEvent();
            event.files = new SingleFileList(this);
            EventBus.getDefault().post(event);

        } else {
            ToastUtils.show(2131886152);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        dialog.showLoading();
    }
}
