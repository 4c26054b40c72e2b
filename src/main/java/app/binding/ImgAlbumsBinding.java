/*
 * Holds the views of the img_albums layout as typed fields: the back, edit and scope buttons,
 * title and selected-count labels, the cancel and bottom action buttons (copy, delete, move,
 * share, zip), the edit bar and bottom-actions container, the album list with its refresh layout,
 * and a mask view. Callers go through inflate, or call bind on an existing view. bind resolves all
 * sixteen children by id and builds the holder only after every lookup succeeded, so a layout
 * missing any of these ids fails once, at bind, instead of at a later field access.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.R;

/**
 * Binds img_albums: the album grid with its title bar, edit bar and bottom actions.
 */
public final class ImgAlbumsBinding implements ViewBinding {
  /**
   * The layout's root, typed LinearLayout because bind casts the root view to it; getRoot returns
   * this same view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final TextView btnMove;

  @NonNull
  public final ImageView btnScope;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnZip;

  @NonNull
  public final FrameLayout layoutBottomActions;

  @NonNull
  public final LinearLayout layoutEditBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDisableMask;

  /**
   * Stores the views as given, with no checks of its own; going through bind is what ensures none
   * of them is null.
   */
  public ImgAlbumsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull TextView btnCancel,
      @NonNull TextView btnCopy,
      @NonNull TextView btnDelete,
      @NonNull ImageView btnEdit,
      @NonNull TextView btnMove,
      @NonNull ImageView btnScope,
      @NonNull TextView btnShare,
      @NonNull TextView btnZip,
      @NonNull FrameLayout layoutBottomActions,
      @NonNull LinearLayout layoutEditBar,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvSelectedCount,
      @NonNull TextView tvTitle,
      @NonNull View viewDisableMask) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnMove = btnMove;
    this.btnScope = btnScope;
    this.btnShare = btnShare;
    this.btnZip = btnZip;
    this.layoutBottomActions = layoutBottomActions;
    this.layoutEditBar = layoutEditBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTitle = tvTitle;
    this.viewDisableMask = viewDisableMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind always receives the layout's own root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.img_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws at the first absent child, naming it.
   */
  @NonNull
  public static ImgAlbumsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      // The lookups run in this fixed order and stop at the first miss: if btn_copy and tv_title
      // are both absent, the exception names btn_copy, because the break leaves the block before
      // tv_title is looked up.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_move;
      TextView btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btn_scope;
      ImageView btnScope = ViewBindings.findChildViewById(rootView, id);
      if (btnScope == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_zip;
      TextView btnZip = ViewBindings.findChildViewById(rootView, id);
      if (btnZip == null) {
        break missingId;
      }

      id = R.id.layout_bottom_actions;
      FrameLayout layoutBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomActions == null) {
        break missingId;
      }

      id = R.id.layout_edit_bar;
      LinearLayout layoutEditBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches below rootView, so nested views such as the list
      // and its refresh layout are found wherever they sit in the tree.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_disable_mask;
      View viewDisableMask = ViewBindings.findChildViewById(rootView, id);
      if (viewDisableMask == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found their view; the cast requires the layout's
      // root to be a LinearLayout, or it throws ClassCastException.
      return new ImgAlbumsBinding((LinearLayout) rootView, btnBack, btnCancel, btnCopy, btnDelete, btnEdit, btnMove, btnScope, btnShare, btnZip, layoutBottomActions, layoutEditBar, recyclerView, refreshLayout, tvSelectedCount, tvTitle, viewDisableMask);
    }
    // Turns the failing id back into its full resource name (package:type/entry form) so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
