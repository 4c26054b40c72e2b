/*
 * Binds a player control row rooted in a LinearLayout that holds a barrier, play and pause
 * buttons, a poster image with a shaped background, a seek bar, a text view and a title view.
 * inflate builds the tree and passes it to bind. bind resolves each child in order and throws on
 * the first one that is missing. Three of the ids come from library R classes rather than literal
 * values, and the rest are numeric literals. The first missing view is named in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageButton exoPause;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final ImageView exoPoster;

    @NonNull
    public final ShapeableImageView exoPosterBg;

    @NonNull
    public final SeekBar exoProgress;

    @NonNull
    public final TextView exoText;

    @NonNull
    public final View exoTitle;

    /**
     * Stores the given views as they are. Only bind checks that they exist.
     */
    public PlayerControlsBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
            @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
            @NonNull ImageView exoPoster, @NonNull ShapeableImageView exoPosterBg,
            @NonNull SeekBar exoProgress, @NonNull TextView exoText, @NonNull View exoTitle) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPoster = exoPoster;
        this.exoPosterBg = exoPosterBg;
        this.exoProgress = exoProgress;
        this.exoText = exoText;
        this.exoTitle = exoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false returns the inflated root for bind, while a non-null parent
        // still supplies its layout params.
        View root = inflater.inflate(2131558458, parent, false);
        // A true flag needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This id comes from the Material library's R class imported above, not from a numeric
            // literal.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // The pause and play ids are taken from the ExoPlayer UI library's R class, named in
            // full.
            id = com.google.android.exoplayer2.ui.R.id.exo_pause;
            ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
            if (exoPause == null) {
                break missingId;
            }

            id = com.google.android.exoplayer2.ui.R.id.exo_play;
            ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
            if (exoPlay == null) {
                break missingId;
            }

            // The same id value is icon in DialogFileZipBinding, which also expects an ImageView.
            id = 2131362140;
            ImageView exoPoster = ViewBindings.findChildViewById(rootView, id);
            if (exoPoster == null) {
                break missingId;
            }

            id = 2131362152;
            ShapeableImageView exoPosterBg = ViewBindings.findChildViewById(rootView, id);
            if (exoPosterBg == null) {
                break missingId;
            }

            id = 2131362386;
            SeekBar exoProgress = ViewBindings.findChildViewById(rootView, id);
            if (exoProgress == null) {
                break missingId;
            }

            id = 2131362526;
            TextView exoText = ViewBindings.findChildViewById(rootView, id);
            if (exoText == null) {
                break missingId;
            }

            // Typed as plain View, so only the presence of a view under this id is checked.
            id = 2131362575;
            View exoTitle = ViewBindings.findChildViewById(rootView, id);
            if (exoTitle == null) {
                break missingId;
            }

            // Reached once all lookups succeed. The cast fails if the root is not a LinearLayout.
            return new PlayerControlsBinding((LinearLayout) rootView, barrier, exoPause, exoPlay,
                    exoPoster, exoPosterBg, exoProgress, exoText, exoTitle);
        }
        // For a library id, getResourceName gives that library's resource name, which the message
        // then reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
