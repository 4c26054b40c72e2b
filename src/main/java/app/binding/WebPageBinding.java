/*
 * Binds a ConstraintLayout-rooted page holding an image, two progress bars, a nested
 * ConstraintLayout, a message text and a WebView. bind checks five children in order and stores
 * the root itself as firstContainer. It builds the binding only when every child is found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final ProgressBar secondProgress;

  /**
   * Same object as rootView, because bind assigns the root to it.
   */
  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final WebView webView;

  /**
   * The two ProgressBar parameters, and the two ConstraintLayout ones, can be swapped at a call
   * site without a compile error. bind supplies them in lookup order.
   */
  public WebPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ProgressBar firstProgress, @NonNull ProgressBar secondProgress,
      @NonNull ConstraintLayout firstContainer, @NonNull ConstraintLayout secondContainer,
      @NonNull TextView messageText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.messageText = messageText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362137;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362289;
      ProgressBar firstProgress = ViewBindings.findChildViewById(rootView, id);
      if (firstProgress == null) {
        break missingId;
      }

      id = 2131362290;
      ProgressBar secondProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondProgress == null) {
        break missingId;
      }

      // The cast runs between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before secondContainer, messageText or webView is checked.
      ConstraintLayout firstContainer = (ConstraintLayout) rootView;

      id = 2131362474;
      ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = 2131362550;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362591;
      // A view with this id that is not a WebView fails with ClassCastException at this assignment
      // rather than with the missing-id message.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebPageBinding((ConstraintLayout) rootView, imageView, firstProgress, secondProgress,
          firstContainer, secondContainer, messageText, webView);
    }
    // Resolves the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
