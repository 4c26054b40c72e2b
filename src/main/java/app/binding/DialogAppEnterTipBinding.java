/*
 * Gives typed, final references to a frame-rooted layout and its five text views, so callers can
 * reach them without repeated lookups. Both inflate methods build the view tree and then pass it
 * to bind. bind finds each child by id and throws if any is missing. bind can also be called on
 * its own for a tree that was inflated elsewhere. Every field is set once in the constructor, so a
 * binding stays tied to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAppEnterTipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView stats1;

    @NonNull
    public final TextView stats2;

    @NonNull
    public final TextView stats3;

    @NonNull
    public final TextView stats4;

    @NonNull
    public final TextView stats5;

    public DialogAppEnterTipBinding(@NonNull FrameLayout rootView, @NonNull TextView stats1,
            @NonNull TextView stats2, @NonNull TextView stats3, @NonNull TextView stats4,
            @NonNull TextView stats5) {
        this.rootView = rootView;
        this.stats1 = stats1;
        this.stats2 = stats2;
        this.stats3 = stats3;
        this.stats4 = stats4;
        this.stats5 = stats5;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppEnterTipBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container, and false keeps it
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppEnterTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent still supplies the root's layout params. The
        // inflater also returns the inflated root itself rather than the parent, which bind needs.
        View root = inflater.inflate(2131558478, parent, false);
        // When this is true, parent must be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppEnterTipBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the shared error path while
        // id still holds the id that was not found. Only the first missing view is reported.
        missingId: {
            id = 2131362494;
            TextView stats1 = ViewBindings.findChildViewById(rootView, id);
            if (stats1 == null) {
                break missingId;
            }

            id = 2131362506;
            TextView stats2 = ViewBindings.findChildViewById(rootView, id);
            if (stats2 == null) {
                break missingId;
            }

            id = 2131362548;
            TextView stats3 = ViewBindings.findChildViewById(rootView, id);
            if (stats3 == null) {
                break missingId;
            }

            id = 2131362549;
            TextView stats4 = ViewBindings.findChildViewById(rootView, id);
            if (stats4 == null) {
                break missingId;
            }

            id = 2131362550;
            TextView stats5 = ViewBindings.findChildViewById(rootView, id);
            if (stats5 == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new DialogAppEnterTipBinding((FrameLayout) rootView, stats1, stats2, stats3, stats4, stats5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
