/*
 * Binds a ConstraintLayout-rooted screen made of a check box, three images, a LinearLayout, nested
 * ConstraintLayouts, a SwipeRefreshLayout, a RecyclerView, a MaskView, a MaskConstraintLayout,
 * seven text views and a plain divider View. Instances come from bind, which takes a view tree the
 * caller has already inflated. bind runs nineteen lookups in a fixed order and returns a binding
 * only when every one succeeds. The first absent id aborts with a NullPointerException naming that
 * resource. contentLayout is not looked up; bind sets it to the root itself.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.MaskConstraintLayout;
import com.peldevio.view.MaskView;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final MaskConstraintLayout maskLayout;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatTextView seventhLabel;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaskView maskView;

  /**
   * Typed as a plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Parameters follow bind's lookup order, with contentLayout placed after refreshLayout, rather
   * than the field order. The runs of same-typed arguments, such as three ImageView and four
   * AppCompatTextView in a row, can be reordered without a compile error.
   */
  public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull MaskView maskView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout emptyLayout, @NonNull MaskConstraintLayout maskLayout,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
      @NonNull AppCompatTextView thirdLabel, @NonNull AppCompatTextView fourthLabel,
      @NonNull TextView fifthLabel, @NonNull TextView sixthLabel,
      @NonNull AppCompatTextView seventhLabel, @NonNull View divider) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.firstLabel = firstLabel;
    this.fifthLabel = fifthLabel;
    this.headerLayout = headerLayout;
    this.secondImage = secondImage;
    this.secondLabel = secondLabel;
    this.maskLayout = maskLayout;
    this.sixthLabel = sixthLabel;
    this.thirdLabel = thirdLabel;
    this.thirdImage = thirdImage;
    this.fourthLabel = fourthLabel;
    this.emptyLayout = emptyLayout;
    this.seventhLabel = seventhLabel;
    this.refreshLayout = refreshLayout;
    this.maskView = maskView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name the view that
    // failed.
    int id;
    missingId: {
      id = 2131361930;
      // The variable's type fixes the inferred return type, so a view with this id but another
      // class throws ClassCastException here instead of the missing-id message.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131362137;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362140;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362158;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131362272;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362273;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362274;
      MaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = 2131362322;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a ConstraintLayout fails
      // here with ClassCastException, before any later missing id can be reported. It sets no id,
      // so id keeps the refreshLayout value until the next lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131362343;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362475;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131362477;
      MaskConstraintLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = 2131362499;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131362502;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131362524;
      AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131362543;
      AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // Declared as a plain TextView, unlike the AppCompatTextView labels around it, so any
      // TextView with this id passes.
      id = 2131362550;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = 2131362551;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = 2131362554;
      AppCompatTextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = 2131362574;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root was already cast once for
      // contentLayout, so this cast cannot fail at this point.
      return new ListScreenBinding((ConstraintLayout) rootView, checkBox, firstImage, secondImage,
          thirdImage, linearLayout, headerLayout, maskView, refreshLayout, contentLayout,
          recyclerView, emptyLayout, maskLayout, firstLabel, secondLabel, thirdLabel, fourthLabel,
          fifthLabel, sixthLabel, seventhLabel, divider);
    }
    // Resolves the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
