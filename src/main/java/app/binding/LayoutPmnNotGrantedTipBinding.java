/*
 * Binds a layout whose root is a MaskConstraintLayout to one image and two text children. inflate
 * creates the tree and passes it to bind. bind finds the three children in order and throws a
 * NullPointerException naming the first absent id if any is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.MaskConstraintLayout;

public final class LayoutPmnNotGrantedTipBinding implements ViewBinding {
  @NonNull
  public final MaskConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView firstText;

  /**
   * firstText comes before secondText here, while the fields are declared the other way round.
   * Both are TextView, so the argument order at a call site is not type-checked.
   */
  public LayoutPmnNotGrantedTipBinding(@NonNull MaskConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.secondText = secondText;
    this.firstText = firstText;
  }

  @Override
  @NonNull
  public MaskConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPmnNotGrantedTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the parent's layout params on the
    // root. An attachToParent of true with a null parent throws a NullPointerException.
    View root = inflater.inflate(2131558534, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPmnNotGrantedTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362148;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362518;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362553;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaskConstraintLayout, after all three
      // children were found.
      return new LayoutPmnNotGrantedTipBinding((MaskConstraintLayout) rootView, imageView, firstText,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
