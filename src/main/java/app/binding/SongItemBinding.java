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

/**
 * Binding for a song-list item whose root is a DraggableContainer. containerView and rootView
 * refer to the same object.
 */
public final class SongItemBinding implements ViewBinding {
    @NonNull
    public final DraggableContainer rootView;

    @NonNull
    public final CheckBox check;

    @NonNull
    public final DraggableContainer containerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ProgressBar embeddedArtControl;

    @NonNull
    public final TextView infoBitrate;

    @NonNull
    public final TextView infoChannel;

    @NonNull
    public final TextView infoEncoding;

    @NonNull
    public final TextView infoFormat;

    @NonNull
    public final TextView infoReplaygain;

    @NonNull
    public final TextView infoSamplerate;

    @NonNull
    public final TextView item;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView trailing;

    @NonNull
    public final LinearLayout infoLayout;

    public SongItemBinding(@NonNull DraggableContainer rootView, @NonNull CheckBox check,
            @NonNull DraggableContainer containerView, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView cover, @NonNull ProgressBar embeddedArtControl,
            @NonNull TextView infoBitrate, @NonNull TextView infoChannel,
            @NonNull TextView infoEncoding, @NonNull TextView infoFormat,
            @NonNull TextView infoReplaygain, @NonNull TextView infoSamplerate,
            @NonNull TextView item, @NonNull TextView label, @NonNull TextView caption,
            @NonNull TextView subtitle, @NonNull TextView summary, @NonNull TextView title,
            @NonNull TextView trailing, @NonNull LinearLayout infoLayout) {
        this.rootView = rootView;
        this.check = check;
        this.containerView = containerView;
        this.contentLayout = contentLayout;
        this.cover = cover;
        this.embeddedArtControl = embeddedArtControl;
        this.infoBitrate = infoBitrate;
        this.infoChannel = infoChannel;
        this.infoEncoding = infoEncoding;
        this.infoFormat = infoFormat;
        this.infoReplaygain = infoReplaygain;
        this.infoSamplerate = infoSamplerate;
        this.item = item;
        this.label = label;
        this.caption = caption;
        this.subtitle = subtitle;
        this.summary = summary;
        this.title = title;
        this.trailing = trailing;
        this.infoLayout = infoLayout;
    }

    @Override
    @NonNull
    public DraggableContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static SongItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SongItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always happens detached. addView with a null parent and attachToParent true
        // throws a NullPointerException.
        View root = inflater.inflate(2131558480, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SongItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order of the fields. The first one returning null exits the block
        // with id still set to that view's id, and only that id is reported.
        missingId: {
            id = 2131361926;
            CheckBox check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            // No lookup happens here: the root itself is reused. If the root is not a
            // DraggableContainer, this throws a ClassCastException before any later view is
            // checked.
            DraggableContainer containerView = (DraggableContainer) rootView;

            // findChildViewById searches only the children of rootView, not the root itself. Each
            // of these ids must belong to a child view.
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
            ProgressBar embeddedArtControl = ViewBindings.findChildViewById(rootView, id);
            if (embeddedArtControl == null) {
                break missingId;
            }

            id = 2131362499;
            TextView infoBitrate = ViewBindings.findChildViewById(rootView, id);
            if (infoBitrate == null) {
                break missingId;
            }

            id = 2131362504;
            TextView infoChannel = ViewBindings.findChildViewById(rootView, id);
            if (infoChannel == null) {
                break missingId;
            }

            id = 2131362509;
            TextView infoEncoding = ViewBindings.findChildViewById(rootView, id);
            if (infoEncoding == null) {
                break missingId;
            }

            id = 2131362510;
            TextView infoFormat = ViewBindings.findChildViewById(rootView, id);
            if (infoFormat == null) {
                break missingId;
            }

            id = 2131362511;
            TextView infoReplaygain = ViewBindings.findChildViewById(rootView, id);
            if (infoReplaygain == null) {
                break missingId;
            }

            id = 2131362524;
            TextView infoSamplerate = ViewBindings.findChildViewById(rootView, id);
            if (infoSamplerate == null) {
                break missingId;
            }

            id = 2131362530;
            TextView item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            id = 2131362536;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = 2131362539;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = 2131362543;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = 2131362556;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = 2131362559;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131362561;
            TextView trailing = ViewBindings.findChildViewById(rootView, id);
            if (trailing == null) {
                break missingId;
            }

            id = 2131362600;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            // rootView is cast again even though containerView already holds the same cast object.
            // Both fields end up referring to one instance.
            return new SongItemBinding((DraggableContainer) rootView, check, containerView,
                    contentLayout, cover, embeddedArtControl, infoBitrate, infoChannel, infoEncoding,
                    infoFormat, infoReplaygain, infoSamplerate, item, label, caption, subtitle,
                    summary, title, trailing, infoLayout);
        }
        // If the id is unknown to the view's resources, getResourceName throws
        // Resources.NotFoundException instead of producing a name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
