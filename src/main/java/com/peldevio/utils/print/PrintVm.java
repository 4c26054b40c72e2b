package com.peldevio.utils.print;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.app.base.BaseAndroidViewModel;

import java.io.File;

import base.Resource;
import core.AppContext;

/**
 * Loads an html file into a WebView for printing: status 0 while loading, 1 with the loaded
 * WebView, 2 when the file is missing.
 */
public class PrintVm extends BaseAndroidViewModel {
    public final MutableLiveData<Resource<WebView>> result = new MutableLiveData<>();

    /**
     * Takes the process Application from AppContext, so AppContext.init must have run before this
     * is built.
     */
    public PrintVm() {
        super(AppContext.get());
    }

    public MutableLiveData<Resource<WebView>> getResult() {
        return result;
    }

    public void printUrl(Activity activity, String path) {
        File file = new File(path);
        // A null activity or a missing file reports ERROR at once, and no WebView is created.
        if (activity == null || !file.exists()) {
            result.setValue(new Resource<>(Resource.ERROR));
            return;
        }
        // LOADING is set before the page starts loading, so observers always see it before
        // SUCCESS.
        result.setValue(new Resource<>(Resource.LOADING));
        // The WebView is built on the given activity, not on the Application held by the base
        // class.
        final WebView webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Printing needs the page laid out, so the WebView is handed over only now.
                result.setValue(new Resource<>(Resource.SUCCESS, view));
            }
        });
        webView.loadUrl(Uri.fromFile(file).toString());
    }
}
