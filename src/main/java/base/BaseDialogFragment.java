package base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments. It applies the style from the style hook in onCreate and
 * the gravity, width and height hooks to the dialog's window in onStart.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Width of the dialog's window in px, or a ViewGroup.LayoutParams constant.
     */
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Height of the dialog's window in px, or a ViewGroup.LayoutParams constant. Subclasses
     * override this or {@link #getHeight()}.
     */
    public int getDialogHeight() {
        return getHeight();
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Style of the dialog, 0 for the default one. Subclasses override this or
     * {@link #getThemeResId()}.
     */
    public int getStyleRes() {
        return getThemeResId();
    }

    public int getThemeResId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = getStyleRes();
        if (style != 0) {
            // A nonzero style also removes the title. With 0 the fragment keeps its default style.
            setStyle(STYLE_NO_TITLE, style);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is laid out in onStart, once the dialog exists. With no dialog (showsDialog
        // off) or no window, nothing is changed.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(getGravity());
        // By default the window spans the full width, wraps its height and is centred.
        window.setLayout(getWidth(), getDialogHeight());
    }
}
