/*
 * Binds the views of one layout into public final fields in a single pass. bind checks six child
 * IDs in order and breaks out at the first null lookup to throw a NullPointerException with that
 * resource's name. The root is cast to ConstraintLayout and passed as both the first and the
 * fourth constructor argument. As a result, contentLayout and headerLayout refer to one object,
 * which getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView nameText;

    // The root view itself, bound under its own ID.
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout sideLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView commentsText;

    public InfoCardBinding(@NonNull ConstraintLayout rootLayout,
                           @NonNull ImageView backImage, @NonNull ImageView coverImage, @NonNull ConstraintLayout headerLayout,
                           @NonNull ConstraintLayout sideLayout, @NonNull TextView titleText,
                           @NonNull TextView countText, @NonNull TextView commentsText,
                           @NonNull TextView nameText) {
        // The first parameter lands in contentLayout; no field here is named rootLayout.
        // headerLayout receives the same root through its own parameter.
        this.contentLayout = rootLayout;
        this.backImage = backImage;
        this.nameText = nameText;
        this.headerLayout = headerLayout;
        this.sideLayout = sideLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.countText = countText;
        this.commentsText = commentsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return contentLayout;
    }

    @NonNull
    public static InfoCardBinding bind(@NonNull View rootView) {

        // Holds the last ID tried, so the message after a break names the view whose lookup
        // returned null.
        int id;
        missingId:
        {
            id = 2131362137;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = 2131362148;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            // Because the cast comes after the first two lookups, a wrong root type surfaces only
            // once backImage and coverImage have been found. If either of those is absent, the
            // NullPointerException comes first.
            ConstraintLayout headerLayout = (ConstraintLayout) rootView;

            id = 2131362475;
            ConstraintLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
            if (sideLayout == null) {
                break missingId;
            }

            id = 2131362540;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362543;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131362547;
            TextView commentsText = ViewBindings.findChildViewById(rootView, id);
            if (commentsText == null) {
                break missingId;
            }

            id = 2131362550;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views. backImage and coverImage are both
            // ImageView, so swapping them here would still compile and would silently mis-wire the
            // fields.
            return new InfoCardBinding(headerLayout, backImage,
                    coverImage, headerLayout, sideLayout
                    , titleText, countText, commentsText, nameText);
        }
        // For example, if no view carries 2131362540, id stays at that value and the message
        // reports its resource name; later IDs are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
