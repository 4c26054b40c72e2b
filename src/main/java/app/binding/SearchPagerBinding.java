/*
 * Binds twenty-one view fields to an inflated layout whose root is a ConstraintLayout. Two of
 * these, rootView and root, are the same root object. The layout pairs a search EditText, a
 * MagicIndicator and a CustomViewPager with a RecyclerView, two MaskConstraintLayouts, two
 * progress bars and five image views. The static bind method performs nineteen required lookups in
 * a fixed order. It builds the binding when all succeed, and otherwise throws a
 * NullPointerException naming the first id that returned null. The result is immutable and exposes
 * the root through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.CustomViewPager;
import com.peldevio.view.MaskConstraintLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SearchPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * An alias of rootView, taken by cast and never looked up, so it is never named as missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaskConstraintLayout maskLayout1;

  @NonNull
  public final MaskConstraintLayout maskLayout2;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Typed as a plain View, so any view class is accepted for this id. Only absence fails its
   * check.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CustomViewPager pager;

  /**
   * Parameters follow the field order exactly, and bind passes them in that same order. Any added
   * or removed view must change the fields, this signature and the call in bind together.
   */
  public SearchPagerBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchInput,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull MagicIndicator indicator,
      @NonNull LinearLayout tabLayout, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar2, @NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout bottomLayout,
      @NonNull MaskConstraintLayout maskLayout1, @NonNull MaskConstraintLayout maskLayout2,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull View divider, @NonNull CustomViewPager pager) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.indicator = indicator;
    this.tabLayout = tabLayout;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.root = root;
    this.recyclerView = recyclerView;
    this.bottomLayout = bottomLayout;
    this.maskLayout1 = maskLayout1;
    this.maskLayout2 = maskLayout2;
    this.headerLayout = headerLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.divider = divider;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Runs nineteen lookups, writing each id into id before its search. A null result leaves that id
   * for the message, and the remaining lookups are skipped.
   */
  @NonNull
  public static SearchPagerBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the view whose id was looked up last as missing.
    int id;
    missingId: {
      id = 2131362010;
      // A child carrying this id that is not an EditText throws ClassCastException at this
      // assignment, because the generic lookup casts to the declared type.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131362137;
      // This id is also looked up as coverImage in AcImgPreviewBinding and as imageView1 in
      // ActivityUnzipBinding. Numbered field names here do not line up with those bindings.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131362139;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362140;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131362153;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131362155;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131362185;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131362273;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362289;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362292;
      // This second progress bar has its own id. If only this one is absent, the message names it,
      // even though the other progress bar was found.
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast throws ClassCastException only after all
      // ten earlier lookups have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131362346;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362362;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362369;
      // The two mask layouts share the MaskConstraintLayout type but have separate ids, so each is
      // checked and reported on its own.
      MaskConstraintLayout maskLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout1 == null) {
        break missingId;
      }

      id = 2131362371;
      MaskConstraintLayout maskLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout2 == null) {
        break missingId;
      }

      id = 2131362475;
      // AcImgPreviewBinding binds this same id as bottomLayout; in both layouts it must be a
      // ConstraintLayout.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362550;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131362554;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131362573;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362587;
      // Placed last, so a layout missing only the pager still runs all eighteen earlier searches
      // before breaking out.
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is passed twice: cast here and
      // as root.
      return new SearchPagerBinding((ConstraintLayout) rootView, searchInput, imageView1, imageView2,
          imageView3, imageView4, imageView5, indicator, tabLayout, progressBar, progressBar2, root,
          recyclerView, bottomLayout, maskLayout1, maskLayout2, headerLayout, textView1, textView2,
          divider, pager);
    }
    // Converts the id of the failed lookup to its resource name through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with the search input and the pager both absent, the message names only the
    // search input, because it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
