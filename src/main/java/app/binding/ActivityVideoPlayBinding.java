/*
 * Holds thirteen view fields for an inflated layout whose root is a ConstraintLayout and whose
 * main child is a VideoPlayView. Two of those fields, rootView and root, refer to the same root
 * object. The static bind method fetches eleven required children by id in a fixed order. It
 * either hands them all to the constructor or throws a NullPointerException with the resource name
 * of the first one not found. Most ids match those in AcImgPreviewBinding, but the final lookup
 * binds a video view instead of a pager.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.video.VideoPlayView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * Filled from the passed root by a cast, not by lookup; it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Uses the id that AcImgPreviewBinding stores as detailText, while detailText below uses the id
   * that binding stores as statusText. When relating the two bindings, match views by id rather
   * than by field name.
   */
  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final VideoPlayView videoView;

  /**
   * Copies each reference without validation. bind is the caller that guarantees non-null values,
   * so direct callers carry that duty themselves.
   */
  public ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView coverImage,
      @NonNull ImageView iconImage, @NonNull LinearLayout actionsLayout,
      @NonNull ConstraintLayout root, @NonNull LinearLayout footerLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView statusText,
      @NonNull TextView detailText, @NonNull VideoPlayView videoView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.actionsLayout = actionsLayout;
    this.root = root;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up views one at a time and sets id before each search, so that a null result leaves the
   * failing id behind for the message.
   */
  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the view whose id was looked up last as missing.
    int id;
    missingId: {
      id = 2131361926;
      // A child carrying this id but of another class throws ClassCastException at this
      // assignment, because the generic return type is cast to the local type.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131362137;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362151;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362272;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      // The root is taken by cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here, once the first four lookups have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131362474;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362475;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362502;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362539;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362543;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131362550;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131362572;
      // This lookup runs last, so a layout missing only the video view still performs all ten
      // earlier searches before it fails.
      VideoPlayView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, with the root passed both as rootView
      // and as root.
      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, checkBox, coverImage, iconImage,
          actionsLayout, root, footerLayout, bottomLayout, titleText, subtitleText, statusText,
          detailText, videoView);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
