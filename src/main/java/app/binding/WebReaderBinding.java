/*
 * Binds a layout holding a WebView, a progress bar, a ReaderTitleView and an image into public
 * final fields. bind checks four child IDs in order and throws a NullPointerException naming the
 * first one not found. It casts the root to ConstraintLayout and passes it as both rootLayout and
 * contentLayout, and getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.ReaderTitleView;

public final class WebReaderBinding implements ViewBinding {
    // The root view itself, bound under its own ID.
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ReaderTitleView titleView;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final WebView webView;

    /**
     * Parameter order differs from both the field order and the assignment order. The single call
     * in bind fixes which argument is which, and both ConstraintLayout parameters receive the
     * root.
     */
    public WebReaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backImage,
                            @NonNull ProgressBar loadingBar,
                            @NonNull ConstraintLayout contentLayout, @NonNull ReaderTitleView titleView,
                            @NonNull WebView webView) {
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.titleView = titleView;
        this.loadingBar = loadingBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WebReaderBinding bind(@NonNull View rootView) {

        // Keeps the ID of the current lookup so the message can name it after a break.
        int id;
        missingId:
        {
            // This backImage uses 2131362154, not the 2131362137 under which the other bindings
            // look up their backImage.
            id = 2131362154;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = 2131362290;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            // A non-ConstraintLayout root throws ClassCastException here, after backImage and
            // loadingBar were found.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131362474;
            // Here 2131362474 is looked up as a ReaderTitleView, while RecyclerListBinding,
            // RefreshListBinding2 and TabPagerBinding expect a layout under the same ID. The type
            // found depends on the view passed in, and a mismatch throws ClassCastException at
            // this assignment.
            ReaderTitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362590;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new WebReaderBinding(contentLayout, backImage, loadingBar, contentLayout, titleView, webView);
        }
        // Only a break leads here, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
