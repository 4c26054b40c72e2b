/*
 * Collects the views of one layout into public final fields, among them a SwipeRefreshLayout, a
 * fast-scroll list, a progress bar, a MaskView, several images and text views. bind runs twenty
 * ordered lookups under the given root. The first null result breaks to a NullPointerException
 * naming that resource, so no binding is ever built from a partial set. The root is cast to
 * ConstraintLayout and passed as both rootLayout and contentLayout, and getRoot returns it.
 * Nothing is looked up again after bind returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.MaskView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Each field is assigned exactly once, in the constructor, and is non-null whenever an instance
 * exists through bind.
 */
public final class RefreshListBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final ImageView favoriteImage;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final MaskView maskView;

    @NonNull
    public final ProgressBar loadingBar;

    /**
     * Bound like the other views; no refresh listener or state is attached in this class.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    // The root view itself, bound under its own ID.
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * bind only requires the view under its ID to be of this type; it configures nothing on the
     * list.
     */
    @NonNull
    public final FastScrollRecyclerView recyclerView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ConstraintLayout sideLayout;

    @NonNull
    public final ConstraintLayout panelLayout;

    /**
     * Declared as AppCompatTextView, while nameText and authorText are plain TextView. The view
     * under each ID must match its declared type, or the assignment in bind throws.
     */
    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View emptyView;

    /**
     * Twenty-two parameters, many sharing a type: four ImageView, four ConstraintLayout and five
     * AppCompatTextView. Positional order in bind's final call is the only thing that ties each
     * view to the right field.
     */
    public RefreshListBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backImage,
                               @NonNull ImageView shareImage, @NonNull ImageView moreImage,
                               @NonNull ImageView favoriteImage, @NonNull LinearLayout headerLayout,
                               @NonNull MaskView maskView, @NonNull ProgressBar loadingBar, @NonNull SwipeRefreshLayout refreshLayout,
                               @NonNull ConstraintLayout contentLayout, @NonNull FastScrollRecyclerView recyclerView,
                               @NonNull LinearLayout bottomLayout,
                               @NonNull ConstraintLayout sideLayout, @NonNull ConstraintLayout panelLayout,
                               @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView dateText,
                               @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView countText,
                               @NonNull TextView nameText, @NonNull TextView authorText,
                               @NonNull AppCompatTextView titleText, @NonNull View emptyView) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.moreImage = moreImage;
        this.favoriteImage = favoriteImage;
        this.headerLayout = headerLayout;
        this.maskView = maskView;
        this.loadingBar = loadingBar;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.sideLayout = sideLayout;
        this.panelLayout = panelLayout;
        this.timeText = timeText;
        this.dateText = dateText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.nameText = nameText;
        this.authorText = authorText;
        this.titleText = titleText;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed in, which contentLayout also references.
        return rootLayout;
    }

    @NonNull
    public static RefreshListBinding2 bind(@NonNull View rootView) {

        // Declared outside the labelled block so that the throw below can read the ID that failed.
        int id;
        missingId:
        {
            // Lookups run in ascending ID order. A break here skips every later one, so each call
            // reports only the first absent view even when several are absent.
            id = 2131362137;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = 2131362140;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = 2131362153;
            ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
            if (moreImage == null) {
                break missingId;
            }

            id = 2131362156;
            ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
            if (favoriteImage == null) {
                break missingId;
            }

            id = 2131362272;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131362274;
            // As with every lookup here, a view of another class under this ID throws
            // ClassCastException at the assignment instead of reaching the break.
            MaskView maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            id = 2131362289;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = 2131362322;
            // Found as a child of the root like the others. The list below is looked up separately
            // under the root, not under this layout.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached after eight successful lookups. A root that is not a ConstraintLayout throws
            // ClassCastException here instead of the NullPointerException below.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131362344;
            FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362474;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131362475;
            ConstraintLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
            if (sideLayout == null) {
                break missingId;
            }

            id = 2131362477;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = 2131362499;
            // The text lookups from here to titleText all follow the same pattern; only emptyView
            // after them is typed as plain View.
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131362502;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131362524;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362543;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131362550;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131362551;
            TextView authorText = ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = 2131362554;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362573;
            // Typed as plain View, so any view class under this ID is accepted; only its absence
            // fails the bind.
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // contentLayout fills both the first and the tenth argument, which makes rootLayout
            // and contentLayout one object.
            return new RefreshListBinding2(contentLayout, backImage, shareImage,
                    moreImage, favoriteImage, headerLayout,
                    maskView, loadingBar, refreshLayout,
                    contentLayout, recyclerView, bottomLayout,
                    sideLayout, panelLayout, timeText,
                    dateText, subtitleText, countText,
                    nameText, authorText, titleText,
                    emptyView);
        }
        // Reached only through a break. getResourceName also throws, with NotFoundException, if id
        // is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
