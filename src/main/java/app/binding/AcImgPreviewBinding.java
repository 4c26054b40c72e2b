/*
 * Gives typed access to the children of one inflated layout whose root is a ConstraintLayout, so
 * callers find each view once and then read it from a public final field. The static bind method
 * is the only path shown that fills these fields. It looks up twelve required children by resource
 * id in a fixed order. If all are present it passes them, together with the root, to the
 * constructor; otherwise it throws a NullPointerException that names the first absent one. The
 * root object is stored in both rootView and root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.CustomViewPager;

public final class AcImgPreviewBinding implements ViewBinding {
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

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView. bind casts the passed root instead of looking it up, so this view
   * has no id check and can never be the one named in the missing-view message.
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

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CustomViewPager pager;

  public AcImgPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView coverImage,
      @NonNull ImageView iconImage, @NonNull LinearLayout actionsLayout,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root,
      @NonNull LinearLayout footerLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView detailText, @NonNull TextView statusText,
      @NonNull CustomViewPager pager) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.actionsLayout = actionsLayout;
    this.progressBar = progressBar;
    this.root = root;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Meets the ViewBinding contract by returning the root layout, which is the same object as
    // root when the binding was built by bind.
    return rootView;
  }

  /**
   * Fails on a missing child and on a wrong type alike. findChildViewById returns a generic type
   * inferred from the local variable, so a child whose class differs from the declared type throws
   * ClassCastException at its assignment rather than being reported as missing.
   */
  @NonNull
  public static AcImgPreviewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the view whose id was looked up last as missing.
    int id;
    missingId: {
      id = 2131361926;
      // A null result here means no child carries this id. That is the only condition this method
      // treats as missing.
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

      id = 2131362289;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast here, between lookups, and id is left untouched. A root of another type
      // therefore throws ClassCastException only after the first five lookups have succeeded, and
      // before the footer lookup.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131362474;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362475;
      // The same id is bound as headerLayout in SearchPagerBinding, so the view an id reaches
      // depends on which layout was inflated.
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
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131362550;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131362586;
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root reaches the constructor
      // twice: cast here for rootView, and already cast above as root.
      return new AcImgPreviewBinding((ConstraintLayout) rootView, checkBox, coverImage, iconImage,
          actionsLayout, progressBar, root, footerLayout, bottomLayout, titleText, subtitleText,
          detailText, statusText, pager);
    }
    // Turns the numeric id left in id into its resource name, so the message identifies the view
    // by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. For example, if both the
    // check box and the pager are absent, only the check box is named, because the block is left
    // at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
