/*
 * Binds a dialog layout whose root is a DraggableContainer holding a checkbox, a cover image, a
 * progress bar, a set of text views and an info row. Callers get the binding through inflate,
 * which builds the tree and passes it to bind. They can also call bind directly on an existing
 * tree. bind looks up each required child in a fixed order and stops at the first one that is
 * missing. A missing view causes an exception instead of a half-filled binding. The root appears
 * twice in the result, once as rootView and once as containerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.DraggableContainer;

public final class DialogFileMoreBinding implements ViewBinding {
    @NonNull
    public final DraggableContainer rootView;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Refers to the same object as rootView, because bind assigns both from the one root. Anything
     * done through either field affects the same container.
     */
    @NonNull
    public final DraggableContainer containerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView artistText;

    @NonNull
    public final TextView albumText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final TextView lyricText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView prevText;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView nextText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Does no checks of its own. bind is the path that ensures every argument was actually found
     * in the tree.
     */
    public DialogFileMoreBinding(@NonNull DraggableContainer rootView, @NonNull CheckBox checkBox,
            @NonNull DraggableContainer containerView, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView cover, @NonNull ProgressBar progress,
            @NonNull TextView titleText, @NonNull TextView artistText,
            @NonNull TextView albumText, @NonNull TextView durationText,
            @NonNull TextView positionText, @NonNull TextView lyricText,
            @NonNull TextView dateText, @NonNull TextView prevText, @NonNull TextView moreText,
            @NonNull TextView tagText, @NonNull TextView countText, @NonNull TextView nextText,
            @NonNull TextView sizeText, @NonNull LinearLayout infoLayout) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.containerView = containerView;
        this.contentLayout = contentLayout;
        this.cover = cover;
        this.progress = progress;
        this.titleText = titleText;
        this.artistText = artistText;
        this.albumText = albumText;
        this.durationText = durationText;
        this.positionText = positionText;
        this.lyricText = lyricText;
        this.dateText = dateText;
        this.prevText = prevText;
        this.moreText = moreText;
        this.tagText = tagText;
        this.countText = countText;
        this.nextText = nextText;
        this.sizeText = sizeText;
        this.infoLayout = infoLayout;
    }

    @Override
    @NonNull
    public DraggableContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFileMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFileMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout params for the root. Attaching is
        // handled separately below, so the call always returns the inflated root.
        View root = inflater.inflate(2131558480, parent, false);
        // A true flag with a null parent fails with a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFileMoreBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break, it names the first view that
        // could not be found.
        int id;
        missingId: {
            id = 2131361926;
            // findChildViewById is generic, so its result is cast to the declared variable type
            // here. A view of another class under this id throws ClassCastException instead of
            // returning null.
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // Taken from the root itself rather than by a child lookup, so this step cannot fail.
            // The cast throws ClassCastException if the root is not a DraggableContainer.
            DraggableContainer containerView = (DraggableContainer) rootView;

            id = 2131362109;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362143;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = 2131362289;
            // DialogFileMoveCopyBinding looks up this same id value as its loading bar. Each
            // layout resolves it inside its own root, so the two never clash.
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = 2131362499;
            // FragmentFileManagerBinding also looks up this id value as titleText, where the view
            // must be an AppCompatTextView. Here a plain TextView is enough.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362504;
            TextView artistText = ViewBindings.findChildViewById(rootView, id);
            if (artistText == null) {
                break missingId;
            }

            id = 2131362509;
            TextView albumText = ViewBindings.findChildViewById(rootView, id);
            if (albumText == null) {
                break missingId;
            }

            id = 2131362510;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = 2131362511;
            TextView positionText = ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            id = 2131362524;
            // The same id value is countText in FragmentFileManagerBinding.
            TextView lyricText = ViewBindings.findChildViewById(rootView, id);
            if (lyricText == null) {
                break missingId;
            }

            id = 2131362530;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131362536;
            TextView prevText = ViewBindings.findChildViewById(rootView, id);
            if (prevText == null) {
                break missingId;
            }

            id = 2131362539;
            TextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            id = 2131362543;
            // The same id value is hintText in FragmentFileManagerBinding.
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = 2131362556;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131362559;
            TextView nextText = ViewBindings.findChildViewById(rootView, id);
            if (nextText == null) {
                break missingId;
            }

            id = 2131362561;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }

            id = 2131362600;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view. The root is passed both as
            // rootView and as containerView.
            return new DialogFileMoreBinding((DraggableContainer) rootView, checkBox, containerView,
                    contentLayout, cover, progress, titleText, artistText, albumText,
                    durationText, positionText, lyricText, dateText, prevText, moreText, tagText,
                    countText, nextText, sizeText, infoLayout);
        }
        // getResourceName turns the failing id into its resource name for the message. The
        // exception is a NullPointerException even though the cause is a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
