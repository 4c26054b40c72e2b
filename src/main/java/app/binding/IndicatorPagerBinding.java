/*
 * Binds a ConstraintLayout root to a frame container, a linear layout, a MagicIndicator and a
 * CustomViewPager. The static bind method checks the four ids in a fixed order and throws a
 * NullPointerException naming the first child it cannot find. The root is kept as both rootView
 * and root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IndicatorPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * The same object as rootView, obtained by cast, so it has no id to report.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomViewPager pager;

  /**
   * Stores the given views unchecked; bind is the path that guarantees they are non-null.
   */
  public IndicatorPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout listLayout,
      @NonNull MagicIndicator indicator, @NonNull ConstraintLayout root,
      @NonNull CustomViewPager pager) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.listLayout = listLayout;
    this.indicator = indicator;
    this.root = root;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * id is set before each lookup, so the exception names the one that failed.
   */
  @NonNull
  public static IndicatorPagerBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the view whose id was looked up last as missing.
    int id;
    missingId: {
      id = 2131361882;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131361911;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131362185;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, once the first three
      // lookups have passed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The pager ids differ across bindings here: this one and the ids in AcImgPreviewBinding and
      // SearchPagerBinding are three distinct values.
      id = 2131362588;
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new IndicatorPagerBinding((ConstraintLayout) rootView, frameContainer, listLayout,
          indicator, root, pager);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
