/*
 * Binds a ConstraintLayout root to a frame container, an image view, a MarkdownView and a
 * ReaderTitleView. The static bind method looks up those four ids in order. It constructs the
 * binding when all are present, and otherwise throws a NullPointerException naming the first one
 * absent. The root is stored as both rootView and root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.tiagohm.markdownview.MarkdownView;

import com.peldevio.view.ReaderTitleView;

public final class MarkdownReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MarkdownView markdownView;

  /**
   * An alias of rootView, set by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ReaderTitleView titleView;

  /**
   * Assigns the references without any null check; bind is the caller that guarantees them.
   */
  public MarkdownReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imageView,
      @NonNull MarkdownView markdownView, @NonNull ConstraintLayout root,
      @NonNull ReaderTitleView titleView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.markdownView = markdownView;
    this.root = root;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each id is stored before its lookup, so the message names the exact child that returned null.
   */
  @NonNull
  public static MarkdownReaderBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the view whose id was looked up last as missing.
    int id;
    missingId: {
      id = 2131361882;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131362154;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362211;
      MarkdownView markdownView = ViewBindings.findChildViewById(rootView, id);
      if (markdownView == null) {
        break missingId;
      }

      // Throws ClassCastException for a non-ConstraintLayout root, after the first three lookups
      // have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Other bindings here look up this same id as a LinearLayout or a ConstraintLayout. In this
      // layout it must be a ReaderTitleView, or the assignment throws ClassCastException.
      id = 2131362474;
      ReaderTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new MarkdownReaderBinding((ConstraintLayout) rootView, frameContainer, imageView,
          markdownView, root, titleView);
    }
    // Resolves the remaining id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
