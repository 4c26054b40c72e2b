package web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up the in-app WebViews so pages open and navigate inside the view, and tears them down.
 */
public final class ImmersiveHelper {
    private ImmersiveHelper() {
    }

    /**
     * For web pages: scripts and DOM storage on, the page fitted to the screen, links followed in
     * place.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void init(Activity activity, WebView webView) {
        // With either argument null the view is left as it is.
        if (activity == null || webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain client keeps followed links loading inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * For a local HTML file: as {@link #init}, with file access allowed so the file and the files
     * next to it load.
     */
    public static void initForLocalFile(Activity activity, WebView webView) {
        init(activity, webView);
        // init returns quietly on a null view, so the same guard is needed again before the
        // settings call.
        if (webView == null) return;
        webView.getSettings().setAllowFileAccess(true);
    }

    public static void release(WebView webView) {
        if (webView == null) return;
        // Loading is stopped and the chrome client dropped before destroy; the view must not be
        // used afterwards.
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.destroy();
    }
}
