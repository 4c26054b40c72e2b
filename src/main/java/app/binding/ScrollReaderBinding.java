/*
 * Binds a ConstraintLayout root to six required children, among them a ScrollView, a
 * ReaderTitleView and a TextView. The static bind method looks each up by id in a fixed order and
 * builds the binding only if none is missing. Otherwise it throws a NullPointerException naming
 * the first id not found. The layout matches MarkdownReaderBinding's ids for the frame container,
 * the image and the title, and differs in its progress bar, scroll view and text view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.ReaderTitleView;

public final class ScrollReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView; it comes from a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ReaderTitleView titleView;

  @NonNull
  public final TextView contentText;

  /**
   * Stores the eight references exactly as passed. Only bind checks that the looked-up ones exist.
   */
  public ScrollReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root,
      @NonNull ScrollView scrollView, @NonNull ReaderTitleView titleView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.root = root;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A view of the wrong class throws ClassCastException at its assignment; a missing one breaks
   * out with its id still held in id.
   */
  @NonNull
  public static ScrollReaderBinding bind(@NonNull View rootView) {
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

      // This progress bar id is the one ActivityUnzipBinding also uses, while AcImgPreviewBinding
      // and SearchPagerBinding use a different progress bar id.
      id = 2131362288;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here, once the first three lookups
      // have passed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131362435;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362474;
      ReaderTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362546;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new ScrollReaderBinding((ConstraintLayout) rootView, frameContainer, imageView,
          progressBar, root, scrollView, titleView, contentText);
    }
    // Looks up the resource name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
