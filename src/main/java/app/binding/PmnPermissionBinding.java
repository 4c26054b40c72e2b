/*
 * Binds a ConstraintLayout-rooted layout holding an image, a PmnNotGrantedView, a
 * SwipeRefreshLayout, a RecyclerView, a nested ConstraintLayout and a title text. Here
 * contentLayout is a real child found by id, not the root itself. bind checks the six children in
 * order and throws a NullPointerException naming the first missing one; otherwise it returns the
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.pmn.PmnNotGrantedView;

public final class PmnPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PmnNotGrantedView notGrantedView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor takes recyclerView before contentLayout, matching bind's lookup order rather
   * than the field order. Callers must keep that order, since most neighbouring parameters differ
   * in type but the two ConstraintLayout arguments do not.
   */
  public PmnPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull PmnNotGrantedView notGrantedView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.notGrantedView = notGrantedView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmnPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362158;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362298;
      PmnNotGrantedView notGrantedView = ViewBindings.findChildViewById(rootView, id);
      if (notGrantedView == null) {
        break missingId;
      }

      id = 2131362322;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131362341;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362474;
      // Looked up by id like the other children, so contentLayout is a different view from
      // rootView in this binding. A layout without it fails with the missing-id message.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362550;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes last, after every lookup has passed. A wrong root type therefore
      // surfaces as ClassCastException only once all ids are present.
      return new PmnPermissionBinding((ConstraintLayout) rootView, imageView, notGrantedView,
          refreshLayout, recyclerView, contentLayout, titleText);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
