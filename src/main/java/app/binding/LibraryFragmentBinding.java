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

/**
 * Binding for the ConstraintLayout library screen: a fast-scroll song list, swipe refresh, playing
 * bar and sort controls. Every field is set once and is never null when built through bind.
 */
public final class LibraryFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView artwork;

    @NonNull
    public final LinearLayout playingBar;

    @NonNull
    public final ConstraintLayout playlistAddLayout;

    @NonNull
    public final MaskView playlistAddMaskView;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final FastScrollRecyclerView song;

    @NonNull
    public final ConstraintLayout songListTopControlLayout;

    @NonNull
    public final AppCompatTextView songListTopControlSortLayerBack;

    @NonNull
    public final AppCompatTextView songListTopControlSortLayerForward;

    @NonNull
    public final AppCompatTextView tShuffleLayerInfo;

    @NonNull
    public final AppCompatTextView tipCenter;

    @NonNull
    public final TextView tv;

    @NonNull
    public final AppCompatTextView tvBack;

    @NonNull
    public final View viewHorizontal;

    public LibraryFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView artwork,
            @NonNull LinearLayout playingBar, @NonNull ConstraintLayout playlistAddLayout,
            @NonNull MaskView playlistAddMaskView, @NonNull SwipeRefreshLayout refresh,
            @NonNull FastScrollRecyclerView song,
            @NonNull ConstraintLayout songListTopControlLayout,
            @NonNull AppCompatTextView songListTopControlSortLayerBack,
            @NonNull AppCompatTextView songListTopControlSortLayerForward,
            @NonNull AppCompatTextView tShuffleLayerInfo, @NonNull AppCompatTextView tipCenter,
            @NonNull TextView tv, @NonNull AppCompatTextView tvBack,
            @NonNull View viewHorizontal) {
        this.rootView = rootView;
        this.artwork = artwork;
        this.playingBar = playingBar;
        this.playlistAddLayout = playlistAddLayout;
        this.playlistAddMaskView = playlistAddMaskView;
        this.refresh = refresh;
        this.song = song;
        this.songListTopControlLayout = songListTopControlLayout;
        this.songListTopControlSortLayerBack = songListTopControlSortLayerBack;
        this.songListTopControlSortLayerForward = songListTopControlSortLayerForward;
        this.tShuffleLayerInfo = tShuffleLayerInfo;
        this.tipCenter = tipCenter;
        this.tv = tv;
        this.tvBack = tvBack;
        this.viewHorizontal = viewHorizontal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then optionally calls addView. A null parent with attachToParent
        // true throws a NullPointerException.
        View root = inflater.inflate(2131558501, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibraryFragmentBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id holds the id of the first lookup that returned null. The exception
        // after the block reports only that id.
        missingId: {
            id = 2131362141;
            ImageView artwork = ViewBindings.findChildViewById(rootView, id);
            if (artwork == null) {
                break missingId;
            }

            id = 2131362272;
            LinearLayout playingBar = ViewBindings.findChildViewById(rootView, id);
            if (playingBar == null) {
                break missingId;
            }

            id = 2131362273;
            ConstraintLayout playlistAddLayout = ViewBindings.findChildViewById(rootView, id);
            if (playlistAddLayout == null) {
                break missingId;
            }

            id = 2131362274;
            MaskView playlistAddMaskView = ViewBindings.findChildViewById(rootView, id);
            if (playlistAddMaskView == null) {
                break missingId;
            }

            id = 2131362322;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // The same id value is looked up as a plain RecyclerView in the filter-panel binding.
            // Here it must be a FastScrollRecyclerView, or the assignment throws
            // ClassCastException.
            id = 2131362344;
            FastScrollRecyclerView song = ViewBindings.findChildViewById(rootView, id);
            if (song == null) {
                break missingId;
            }

            id = 2131362478;
            ConstraintLayout songListTopControlLayout = ViewBindings.findChildViewById(rootView, id);
            if (songListTopControlLayout == null) {
                break missingId;
            }

            // This id value is also the song-item infoBitrate. The view must be an
            // AppCompatTextView in this layout.
            id = 2131362499;
            AppCompatTextView songListTopControlSortLayerBack = ViewBindings.findChildViewById(rootView, id);
            if (songListTopControlSortLayerBack == null) {
                break missingId;
            }

            id = 2131362502;
            AppCompatTextView songListTopControlSortLayerForward = ViewBindings.findChildViewById(rootView, id);
            if (songListTopControlSortLayerForward == null) {
                break missingId;
            }

            // Shares its id value with infoSamplerate in the song-item binding.
            id = 2131362524;
            AppCompatTextView tShuffleLayerInfo = ViewBindings.findChildViewById(rootView, id);
            if (tShuffleLayerInfo == null) {
                break missingId;
            }

            // Shares its id value with the song-item subtitle.
            id = 2131362543;
            AppCompatTextView tipCenter = ViewBindings.findChildViewById(rootView, id);
            if (tipCenter == null) {
                break missingId;
            }

            id = 2131362552;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = 2131362554;
            AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = 2131362574;
            View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (viewHorizontal == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. It runs only after all fourteen child
            // lookups have succeeded.
            return new LibraryFragmentBinding((ConstraintLayout) rootView, artwork, playingBar,
                    playlistAddLayout, playlistAddMaskView, refresh, song, songListTopControlLayout,
                    songListTopControlSortLayerBack, songListTopControlSortLayerForward,
                    tShuffleLayerInfo, tipCenter, tv, tvBack, viewHorizontal);
        }
        // An id the resources cannot resolve makes getResourceName throw
        // Resources.NotFoundException instead of producing the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
