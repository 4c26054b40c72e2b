/*
 * Opens a confirmation dialog with upper-cased cancel and delete labels and no message body. Its
 * buttons go to ConfirmDeleteListener, which reaches the fragment through this listener's fragment
 * field.
 */
package app.album;

import android.view.View;

import com.peldevio.R;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.ConfirmDialog;

import core.AppContext;

public class DeleteClickListener extends NoDoubleClickListener {
    public final ImgAlbumsFragment fragment;

    public DeleteClickListener(ImgAlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A new dialog is built on each click, against the fragment's current activity.
        new ConfirmDialog(fragment.getActivity())
                .setTitle(AppContext.getContext().getString(R.string.are_you_sure_to_delete))
                .setMessageGone()
                .setNegativeText(AppContext.getContext().getString(R.string.ext_cancel).toUpperCase())
                .setPositiveText(AppContext.getContext().getString(R.string.delete).toUpperCase())
                .isShowDelTip(true)
                .setOnClickListener(new ConfirmDeleteListener(this))
                .show();
    }
}
