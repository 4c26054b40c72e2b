/*
 * Binds the views of one layout into public final fields: a toolbar layout, four images, a
 * MagicIndicator with its LinearLayout, a MaskView, a progress bar, several text views and a
 * CustomViewPager. bind performs twenty ordered lookups under the root. The first null result
 * breaks out of the labelled block to a NullPointerException that names the resource. On success,
 * the root is cast to ConstraintLayout and passed as both rootLayout and contentLayout, and
 * getRoot returns it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.CustomViewPager;
import com.peldevio.view.MaskView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come from bind or from a direct constructor call; bind guarantees that every field is
 * non-null.
 */
public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final ImageView favoriteImage;

    /**
     * MagicIndicator comes from an imported library; this class only stores the found view and
     * does not connect it to viewPager.
     */
    @NonNull
    public final MagicIndicator tabIndicator;

    /**
     * Shares ID 2131362272 and the LinearLayout type with the headerLayout field of
     * RefreshListBinding2.
     */
    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final MaskView maskView;

    @NonNull
    public final ProgressBar loadingBar;

    // The root view itself, bound under its own ID.
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ConstraintLayout sideLayout;

    @NonNull
    public final ConstraintLayout panelLayout;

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

    /**
     * The last lookup in bind, so it is tried only after every other view has been found.
     */
    @NonNull
    public final CustomViewPager viewPager;

    /**
     * Twenty-two parameters, with four ConstraintLayout, four ImageView and five AppCompatTextView
     * among them. Same-typed arguments can be swapped without a compile error, so this order must
     * match bind's final call.
     */
    public TabPagerBinding(@NonNull ConstraintLayout rootLayout,
                           @NonNull ConstraintLayout toolbarLayout, @NonNull ImageView backImage,
                           @NonNull ImageView shareImage, @NonNull ImageView moreImage,
                           @NonNull ImageView favoriteImage, @NonNull MagicIndicator tabIndicator,
                           @NonNull LinearLayout tabContainer, @NonNull MaskView maskView, @NonNull ProgressBar loadingBar,
                           @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout bottomLayout,
                           @NonNull ConstraintLayout sideLayout, @NonNull ConstraintLayout panelLayout,
                           @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView dateText,
                           @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView countText,
                           @NonNull TextView nameText, @NonNull TextView authorText, @NonNull AppCompatTextView titleText,
                           @NonNull CustomViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.moreImage = moreImage;
        this.favoriteImage = favoriteImage;
        this.tabIndicator = tabIndicator;
        this.tabContainer = tabContainer;
        this.maskView = maskView;
        this.loadingBar = loadingBar;
        this.contentLayout = contentLayout;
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
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object held in contentLayout.
        return rootLayout;
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {

        // Survives the labelled block so the throw can name the lookup that broke out.
        int id;
        missingId:
        {
            // The first lookup. If it fails, none of the remaining nineteen run, and the message
            // names this ID.
            id = 2131361911;
            ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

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

            id = 2131362185;
            // A view under this ID that is not a MagicIndicator throws ClassCastException at the
            // assignment rather than breaking.
            MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = 2131362272;
            // Apart from toolbarLayout, tabIndicator and viewPager, the IDs here match
            // RefreshListBinding2's lookups one for one and appear in the same ascending order.
            LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = 2131362274;
            MaskView maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            id = 2131362289;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            // Reached after nine successful lookups. A root of another type throws
            // ClassCastException here instead of the NullPointerException below.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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
            // The same ID-then-lookup-then-check steps repeat through titleText, and each one
            // updates id before it can fail.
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

            id = 2131362587;
            // If this lookup returns null, id holds 2131362587 and the message names that
            // resource, because every earlier lookup has already succeeded.
            CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // contentLayout fills the first and the eleventh argument, which makes rootLayout and
            // contentLayout the same root.
            return new TabPagerBinding(contentLayout, toolbarLayout, backImage,
                    shareImage, moreImage, favoriteImage,
                    tabIndicator, tabContainer, maskView, loadingBar, contentLayout,
                    bottomLayout, sideLayout, panelLayout,
                    timeText, dateText, subtitleText,
                    countText, nameText, authorText,
                    titleText, viewPager);
        }
        // Reached only through a break. getResourceName throws NotFoundException instead if id is
        // not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
