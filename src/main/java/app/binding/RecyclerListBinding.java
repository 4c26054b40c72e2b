/*
 * Gives typed access to a layout whose root is a LinearLayout holding a RecyclerView and four
 * other views. bind looks up five child IDs in order and aborts with a NullPointerException naming
 * the first one not found. Otherwise it casts the root and builds the binding. The root becomes
 * both rootLayout and listLayout, and getRoot exposes it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ImageView backImage;

    // The root view itself, bound under its own ID.
    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView nameText;

    /**
     * The constructor takes listLayout as a separate parameter, but bind hands it the same root
     * twice. Passing a different view would make getRoot and listLayout point at different views.
     */
    public RecyclerListBinding(@NonNull LinearLayout rootLayout,
                               @NonNull FrameLayout containerLayout, @NonNull ImageView backImage,
                               @NonNull LinearLayout listLayout, @NonNull RecyclerView recyclerView,
                               @NonNull ConstraintLayout bottomLayout,
                               @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.backImage = backImage;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }


    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup after the labelled block is exited.
        int id;
        missingId:
        {
            id = 2131362095;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = 2131362137;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            // Cannot be null because it is the argument itself. A root of another type throws
            // ClassCastException here, after containerLayout and backImage were found.
            LinearLayout listLayout = (LinearLayout) rootView;

            id = 2131362345;
            // The lookup's result is typed by this assignment. If the view under this ID is not a
            // RecyclerView, the implicit cast throws ClassCastException instead of reaching the
            // break.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362474;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131362550;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // listLayout is passed first and fourth, which fills both root fields with one object.
            return new RecyclerListBinding(listLayout, containerLayout,
                    backImage, listLayout, recyclerView, bottomLayout, nameText);
        }
        // Reached only through a break, so id always holds the ID of a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
