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

/**
 * Binding for a ConstraintLayout page with a list, an empty-state icon and an add-to-playlist
 * area. Every field is set once and is never null when built through bind.
 */
public final class RecyclerPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final ProgressBar embeddedArtControl;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ConstraintLayout playlistAddLayout;

    @NonNull
    public final TextView playlistAddSecondListHint;

    @NonNull
    public final TextView playlistAddSecondListTitle;

    @NonNull
    public final TextView playlistAddSecondListTitle1;

    @NonNull
    public final TextView playlistAddSecondListTitle4;

    public RecyclerPageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
            @NonNull ImageView emptyIcon, @NonNull ProgressBar embeddedArtControl,
            @NonNull RecyclerView list, @NonNull ConstraintLayout playlistAddLayout,
            @NonNull TextView playlistAddSecondListHint,
            @NonNull TextView playlistAddSecondListTitle,
            @NonNull TextView playlistAddSecondListTitle1,
            @NonNull TextView playlistAddSecondListTitle4) {
        this.rootView = rootView;
        this.container = container;
        this.emptyIcon = emptyIcon;
        this.embeddedArtControl = embeddedArtControl;
        this.list = list;
        this.playlistAddLayout = playlistAddLayout;
        this.playlistAddSecondListHint = playlistAddSecondListHint;
        this.playlistAddSecondListTitle = playlistAddSecondListTitle;
        this.playlistAddSecondListTitle1 = playlistAddSecondListTitle1;
        this.playlistAddSecondListTitle4 = playlistAddSecondListTitle4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, then optionally attaches by hand. A null parent combined with
        // attachToParent true makes addView throw.
        View root = inflater.inflate(2131558481, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPageBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup. A break then carries the id of the first missing view
        // to the exception after the block, and later views are not checked.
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

            // This id value also appears in the song-item binding for its own field of the same
            // name. A change to that id affects both bindings.
            id = 2131362289;
            ProgressBar embeddedArtControl = ViewBindings.findChildViewById(rootView, id);
            if (embeddedArtControl == null) {
                break missingId;
            }

            id = 2131362345;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = 2131362474;
            ConstraintLayout playlistAddLayout = ViewBindings.findChildViewById(rootView, id);
            if (playlistAddLayout == null) {
                break missingId;
            }

            id = 2131362497;
            TextView playlistAddSecondListHint = ViewBindings.findChildViewById(rootView, id);
            if (playlistAddSecondListHint == null) {
                break missingId;
            }

            id = 2131362498;
            TextView playlistAddSecondListTitle = ViewBindings.findChildViewById(rootView, id);
            if (playlistAddSecondListTitle == null) {
                break missingId;
            }

            id = 2131362528;
            TextView playlistAddSecondListTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (playlistAddSecondListTitle1 == null) {
                break missingId;
            }

            // This id value is also used for stats5 in the stats binding and for tvFoot in the
            // filter-panel binding. Removing or renaming it in the resources breaks all three
            // lookups.
            id = 2131362550;
            TextView playlistAddSecondListTitle4 = ViewBindings.findChildViewById(rootView, id);
            if (playlistAddSecondListTitle4 == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root. Any other root type throws
            // ClassCastException instead of the missing-view error.
            return new RecyclerPageBinding((ConstraintLayout) rootView, container, emptyIcon,
                    embeddedArtControl, list, playlistAddLayout, playlistAddSecondListHint,
                    playlistAddSecondListTitle, playlistAddSecondListTitle1,
                    playlistAddSecondListTitle4);
        }
        // getResourceName resolves through the view's own Resources. An id it cannot resolve
        // raises Resources.NotFoundException in place of this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
