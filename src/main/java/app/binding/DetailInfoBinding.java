/*
 * Holds typed references to the views of one inflated layout; bind finds them once, and callers
 * then read the public final fields directly. bind looks up fourteen child IDs in a fixed order
 * under the given root. It stops at the first lookup that returns null and throws a
 * NullPointerException that names that resource. Otherwise it casts the root to ConstraintLayout
 * and passes every view to the constructor. The root is stored twice, as rootLayout and
 * contentLayout, and getRoot returns it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so callers reach the top view through getRoot. Every field is non-null
 * once bind returns, because any null lookup throws before the constructor runs.
 */
public final class DetailInfoBinding implements ViewBinding {
    // The root view itself, bound under its own ID.
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * This is the same object as contentLayout, since bind passes the cast root for both
     * parameters. Changing the view through either name changes that one view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView likesText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View footerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout sideLayout;

    @NonNull
    public final TextView commentsText;

    @NonNull
    public final TextView viewsText;

    /**
     * Parameter order differs from field order, and several parameters share the TextView or
     * ConstraintLayout type. The compiler will not catch two swapped arguments of one type, so
     * this order must match the call at the end of bind.
     */
    public DetailInfoBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull FrameLayout containerLayout, @NonNull View dividerView,
                             @NonNull LinearLayout infoLayout, @NonNull ImageView backImage,
                             @NonNull ConstraintLayout contentLayout,
                             @NonNull ConstraintLayout sideLayout, @NonNull TextView titleText,
                             @NonNull TextView subtitleText, @NonNull TextView dateText,
                             @NonNull TextView countText,
                             @NonNull TextView viewsText, @NonNull TextView likesText, @NonNull TextView commentsText,
                             @NonNull TextView nameText, @NonNull View footerView) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.dividerView = dividerView;
        this.infoLayout = infoLayout;
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.sideLayout = sideLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.countText = countText;
        this.viewsText = viewsText;
        this.likesText = likesText;
        this.commentsText = commentsText;
        this.nameText = nameText;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that bind received as rootView; no lookup happens here.
        return rootLayout;
    }


    @NonNull
    public static DetailInfoBinding bind(@NonNull View rootView) {

        // id is declared outside the labelled block so that after a break it still holds the ID of
        // the lookup that failed.
        int id;
        missingId:
        {
            // Each step assigns id before its lookup. A null result breaks out at once, so the
            // later lookups are skipped and id names the first absent view. For example, if
            // nothing under the root carries 2131361883, the break leaves id at that value.
            id = 2131361882;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = 2131361883;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131361909;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131362137;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so it needs no ID check. A root that is not
            // a ConstraintLayout throws ClassCastException here, but only after the four lookups
            // above have succeeded.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131362475;
            ConstraintLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
            if (sideLayout == null) {
                break missingId;
            }

            id = 2131362495;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362514;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362541;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131362543;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131362544;
            TextView viewsText = ViewBindings.findChildViewById(rootView, id);
            if (viewsText == null) {
                break missingId;
            }

            id = 2131362545;
            TextView likesText = ViewBindings.findChildViewById(rootView, id);
            if (likesText == null) {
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

            id = 2131362577;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned views. contentLayout fills both the
            // first and the sixth parameter.
            return new DetailInfoBinding(contentLayout, containerLayout, dividerView,
                    infoLayout, backImage,
                    contentLayout, sideLayout, titleText,
                    subtitleText, dateText,
                    countText, viewsText, likesText, commentsText,
                    nameText, footerView);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name for the message, and it throws its own NotFoundException if the ID is not among the
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
