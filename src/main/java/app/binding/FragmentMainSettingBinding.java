/*
 * Holds typed references to the children of one inflated layout whose root is a ConstraintLayout,
 * so callers reach those views through final fields instead of repeated lookups. inflate builds
 * the view tree and hands it to bind. bind looks up eleven children by id in a fixed order and
 * calls the constructor only when every one is found; otherwise it throws a NullPointerException
 * naming the first absent id. The constructor only stores what it is given and makes no checks of
 * its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

public final class FragmentMainSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialRippleLayout firstRipple;

  @NonNull
  public final MaterialRippleLayout fifthRipple;

  @NonNull
  public final MaterialRippleLayout fourthRipple;

  @NonNull
  public final MaterialRippleLayout secondRipple;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final MaterialRippleLayout sixthRipple;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialRippleLayout thirdRipple;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Parameters follow the order in which bind finds the views, not the field declaration order.
   * Six of them share the MaterialRippleLayout type, so the compiler will not catch two swapped
   * arguments at a call site.
   */
  public FragmentMainSettingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull MaterialRippleLayout firstRipple, @NonNull MaterialRippleLayout secondRipple,
      @NonNull MaterialRippleLayout thirdRipple, @NonNull MaterialRippleLayout fourthRipple,
      @NonNull ConstraintLayout footerLayout, @NonNull MaterialRippleLayout fifthRipple,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull MaterialRippleLayout sixthRipple) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstRipple = firstRipple;
    this.secondRipple = secondRipple;
    this.thirdRipple = thirdRipple;
    this.fourthRipple = fourthRipple;
    this.footerLayout = footerLayout;
    this.fifthRipple = fifthRipple;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.sixthRipple = sixthRipple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent is used only to build layout params for
    // the root; the explicit addView below does the attaching. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(2131558506, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind both checks for and captures every child, so a layout lacking any required id fails
    // here rather than at a later field access.
    return bind(root);
  }

  @NonNull
  public static FragmentMainSettingBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each lookup leaves this labeled block on a null result, and success returns from inside it.
    // Falling out of the block is therefore the only route to the exception below. For example, if
    // the first five views are found but footerLayout is not, id still holds footerLayout's id at
    // the break, and the message names that resource.
    missingId: {
      id = 2131361911;
      // findChildViewById returns a type inferred from the variable. A view with the right id but
      // another class fails with ClassCastException at this assignment, not with the missing-id
      // message.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362072;
      MaterialRippleLayout firstRipple = ViewBindings.findChildViewById(rootView, id);
      if (firstRipple == null) {
        break missingId;
      }

      id = 2131362091;
      MaterialRippleLayout secondRipple = ViewBindings.findChildViewById(rootView, id);
      if (secondRipple == null) {
        break missingId;
      }

      id = 2131362303;
      MaterialRippleLayout thirdRipple = ViewBindings.findChildViewById(rootView, id);
      if (thirdRipple == null) {
        break missingId;
      }

      id = 2131362390;
      MaterialRippleLayout fourthRipple = ViewBindings.findChildViewById(rootView, id);
      if (fourthRipple == null) {
        break missingId;
      }

      id = 2131362474;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362484;
      MaterialRippleLayout fifthRipple = ViewBindings.findChildViewById(rootView, id);
      if (fifthRipple == null) {
        break missingId;
      }

      id = 2131362496;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362550;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362558;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131362568;
      MaterialRippleLayout sixthRipple = ViewBindings.findChildViewById(rootView, id);
      if (sixthRipple == null) {
        break missingId;
      }

      // The root cast runs only after all child lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentMainSettingBinding((ConstraintLayout) rootView, contentLayout, firstRipple,
          secondRipple, thirdRipple, fourthRipple, footerLayout, fifthRipple, titleText,
          subtitleText, valueText, sixthRipple);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
