/*
 * Binds fifteen view fields to one inflated layout whose root is a ConstraintLayout. Two of these
 * fields, rootView and root, refer to that same root object. The static bind method walks thirteen
 * required ids in a set sequence. It constructs the binding only when every child is found, and
 * otherwise throws a NullPointerException that names the first absent id. After construction the
 * fields never change, and getRoot hands back the root for use as the activity's content view or
 * any other container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUnzipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * An alias of rootView, obtained by a cast and not by an id lookup, so it is never the view
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  /**
   * Declared as a plain View, so any view class carrying this id is accepted. Only its absence can
   * make its lookup fail.
   */
  @NonNull
  public final View divider;

  /**
   * Parameters are assigned in declaration order, and bind passes them in that same order. Adding
   * or removing a view means changing the field, this signature and the call in bind together.
   */
  public ActivityUnzipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout actionsLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView countText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.progressBar = progressBar;
    this.root = root;
    this.headerLayout = headerLayout;
    this.actionsLayout = actionsLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.countText = countText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every lookup writes its id into the shared id variable before searching. When a search returns
   * null, the id that is left is the one reported, and the lookups that follow never run.
   */
  @NonNull
  public static ActivityUnzipBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the view whose id was looked up last as missing.
    int id;
    missingId: {
      // The lookup order decides which view is reported when several are absent. With both this
      // linear layout and the divider missing, only this id is named, because the block is left at
      // the first null.
      id = 2131361909;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362095;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362137;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131362159;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362288;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, but only after
      // the first five lookups have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131362470;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362471;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      // AcImgPreviewBinding looks up this same id as a LinearLayout, while here it must be a
      // ConstraintLayout. The generic lookup casts to the local type, so a mismatch throws
      // ClassCastException instead of breaking out.
      id = 2131362474;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362541;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362545;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This id is bound to a TextView in each binding here that looks it up, under different
      // field names; compare bindings by id, not by field name.
      id = 2131362550;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362560;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131362573;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root appears twice in the
      // argument list: once cast here and once as root.
      return new ActivityUnzipBinding((ConstraintLayout) rootView, linearLayout, frameLayout,
          imageView1, imageView2, progressBar, root, headerLayout, actionsLayout, footerLayout,
          titleText, subtitleText, priceText, countText, divider);
    }
    // Resolves the id still held in id into its resource name through the root's Resources, so the
    // exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required child fails here at bind time, instead of failing later
    // when the absent field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
