/*
 * Binds a dialog layout rooted in a ConstraintLayout that holds a container frame, an empty-state
 * icon, a loading bar, a RecyclerView list, an add row and four text views. inflate builds the
 * tree and passes it to bind. bind fetches each child in a fixed order and throws on the first one
 * that is missing. The result is immutable and keeps references only, so it stays valid only as
 * long as that view tree is the one on screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFileMoveCopyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ConstraintLayout playlistAddLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView actionText;

    public DialogFileMoveCopyBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
            @NonNull ImageView emptyIcon, @NonNull ProgressBar loading,
            @NonNull RecyclerView list, @NonNull ConstraintLayout playlistAddLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView hintText,
            @NonNull TextView actionText) {
        this.rootView = rootView;
        this.container = container;
        this.emptyIcon = emptyIcon;
        this.loading = loading;
        this.list = list;
        this.playlistAddLayout = playlistAddLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate overload here, so callers must always choose a parent and whether
     * to attach. With a null parent, attachToParent must be false.
     */
    @NonNull
    public static DialogFileMoveCopyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false makes the call return the inflated root, which bind needs,
        // while a non-null parent still shapes its layout params.
        View root = inflater.inflate(2131558481, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFileMoveCopyBinding bind(@NonNull View rootView) {
        // Stays set to the id of the current lookup, so the error path reports exactly which view
        // is missing.
        int id;
        missingId: {
            id = 2131362095;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131362137;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            // The same id value is progress in DialogFileMoreBinding, and there it must also be a
            // ProgressBar.
            id = 2131362289;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = 2131362345;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // DialogFileZipBinding looks up this id value as a RelativeLayout. In this layout it
            // has to resolve to a ConstraintLayout, or the assignment throws ClassCastException.
            id = 2131362474;
            ConstraintLayout playlistAddLayout = ViewBindings.findChildViewById(rootView, id);
            if (playlistAddLayout == null) {
                break missingId;
            }

            id = 2131362497;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362498;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362528;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The same id value is stats5 in DialogAppEnterTipBinding and tvFoot in
            // DialogFileZipBinding. All of them expect a TextView.
            id = 2131362550;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // Reached only after all lookups succeed. The cast fails if the root is not a
            // ConstraintLayout.
            return new DialogFileMoveCopyBinding((ConstraintLayout) rootView, container, emptyIcon,
                    loading, list, playlistAddLayout, titleText,
                    subtitleText, hintText,
                    actionText);
        }
        // Turns the numeric id into its resource name so the message shows which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
