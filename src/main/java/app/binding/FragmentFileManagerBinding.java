/*
 * Binds a screen layout rooted in a ConstraintLayout that holds a cover image, a playing bar, an
 * empty-state view, a mask, a swipe-refresh wrapper, a fast-scroll list, a toolbar and several
 * text views. inflate builds the tree and passes it to bind. bind resolves the children one at a
 * time and throws on the first one that is missing. Several id values here are also looked up by
 * other bindings. Each lookup is limited to this root, so those shared values only need to match
 * this layout's own view types.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.MaskView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class FragmentFileManagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final LinearLayout playingBar;

    @NonNull
    public final ConstraintLayout emptyState;

    @NonNull
    public final MaskView mask;

    @NonNull
    public final SwipeRefreshLayout refresher;

    @NonNull
    public final FastScrollRecyclerView list;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Typed as plain View, so any view class under this id satisfies the binding.
     */
    @NonNull
    public final View viewHorizontal;

    /**
     * Assigns fields without checks. bind is the route that ensures each argument came from a
     * successful lookup.
     */
    public FragmentFileManagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
            @NonNull LinearLayout playingBar, @NonNull ConstraintLayout emptyState,
            @NonNull MaskView mask, @NonNull SwipeRefreshLayout refresher,
            @NonNull FastScrollRecyclerView list,
            @NonNull ConstraintLayout toolbar,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView countText, @NonNull AppCompatTextView hintText,
            @NonNull TextView statusText, @NonNull AppCompatTextView actionText,
            @NonNull View viewHorizontal) {
        this.rootView = rootView;
        this.cover = cover;
        this.playingBar = playingBar;
        this.emptyState = emptyState;
        this.mask = mask;
        this.refresher = refresher;
        this.list = list;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.viewHorizontal = viewHorizontal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFileManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params, and attaching waits for the flag below, so
        // this returns the inflated root.
        View root = inflater.inflate(2131558501, parent, false);
        // If this flag is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFileManagerBinding bind(@NonNull View rootView) {
        // Carries the most recent lookup id into the error path when a view is missing.
        int id;
        missingId: {
            id = 2131362141;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = 2131362272;
            LinearLayout playingBar = ViewBindings.findChildViewById(rootView, id);
            if (playingBar == null) {
                break missingId;
            }

            id = 2131362273;
            ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = 2131362274;
            MaskView mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            id = 2131362322;
            // Must be a SwipeRefreshLayout in this layout, or the generic cast fails with
            // ClassCastException.
            SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
            if (refresher == null) {
                break missingId;
            }

            // The same id value is sortingPanelList in DialogFileZipBinding, but this layout needs
            // the FastScrollRecyclerView subclass.
            id = 2131362344;
            FastScrollRecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = 2131362478;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This id value is also the song-item titleText. The view must be an
            // AppCompatTextView in this layout.
            id = 2131362499;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362502;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Shares its id value with lyricText in the song-item binding.
            id = 2131362524;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // Shares its id value with the song-item tagText.
            id = 2131362543;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131362552;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131362554;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // Only existence is checked here, because the View type accepts any view class.
            id = 2131362574;
            View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (viewHorizontal == null) {
                break missingId;
            }

            // Reached only after every lookup returns a view. The root must be a ConstraintLayout
            // for the cast.
            return new FragmentFileManagerBinding((ConstraintLayout) rootView, cover, playingBar,
                    emptyState, mask, refresher, list, toolbar,
                    titleText, subtitleText,
                    countText, hintText, statusText, actionText, viewHorizontal);
        }
        // Converts the failing id to its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
