/*
 * Shows a web page inside the app. Callers go through launch, which puts the target URL as a query
 * parameter on a link built from string resources and passes the title and flags as extras.
 * onCreate reads the intent in parseIntent, binds the layout, sets up the title bar and progress
 * bar in initViews, and then loads the URL. Back presses step through the WebView history before
 * leaving the activity.
 */
package com.peldevio.app.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.peldevio.MainApp;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.R;

import banner.BannerHelper;

import base.BaseActivity;

import app.binding.WebPageBinding;

import web.BrowserParams;
import web.ImmersiveHelper;

public class BrowserActivity extends BaseActivity {
    /**
     * Static accessor that the anonymous WebChromeClient in initViews uses to reach the binding.
     */
    public static WebPageBinding getBinding(BrowserActivity browserActivity) {
        return browserActivity.binding;
    }

    /**
     * Builds the base link from three string resources; launch appends the url query parameter to
     * it.
     */
    public static Uri.Builder buildUrlBuilder() {
        return new Uri.Builder().scheme(MainApp.getContext().getString(R.string.sch_browser))
                .path(MainApp.getContext().getString(R.string.appPath_browser))
                .authority(MainApp.getContext().getString(R.string.appAuthority_peldevio));
    }

    public static void launch(Activity activity, BrowserParams params) {
        // Silently ignores a null activity, null params, or params that report themselves invalid.
        if (activity == null || params == null || params.isInvalid()) return;
        Uri link = buildUrlBuilder()
                .appendQueryParameter("url", params.getUrl()).build();
        // No component is set, so the intent is implicit and Android picks the target by matching
        // the action and data against declared intent filters.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(link);
        intent.putExtra("show_title", params.isShowTitle());
        intent.putExtra("title", params.getTitle());
        intent.putExtra("to_main", params.isToMain());
        activity.startActivity(intent);
    }

    public boolean showTitle;
    public WebPageBinding binding;
    public String title;
    public String url = "about:blank";
    public boolean toMain;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_browser;
    }

    @Override
    public boolean isToMain() {
        return toMain;
    }

    /**
     * Reads only the data URI and extras, and returns early with the defaults kept when the intent
     * or its data is null. Both flags default to true, so a caller that omits them gets a visible
     * title bar and toMain set.
     */
    public final void parseIntent(Intent intent) {
        if (intent == null || intent.getData() == null) return;
        String paramUrl = intent.getData().getQueryParameter("url");
        if (!TextUtils.isEmpty(paramUrl)) {
            url = paramUrl;
        }
        title = intent.getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = getResources().getString(R.string.default_browser_page_title);
        }
        showTitle = intent.getBooleanExtra("show_title", true);
        toMain = intent.getBooleanExtra("to_main", true);
    }

    public final void initViews() {
        if (showTitle) {
            binding.secondContainer.setVisibility(View.VISIBLE);
        } else {
            binding.secondContainer.setVisibility(View.GONE);
        }
        binding.imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        binding.messageText.setText(title);

        ImmersiveHelper.init(this, binding.webView);

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                getBinding(BrowserActivity.this).secondProgress.setProgress(newProgress);
                // The bar is hidden once progress reaches 100; nothing in this class makes it
                // visible again on later navigations.
                if (newProgress >= 100) {
                    getBinding(BrowserActivity.this).secondProgress.setVisibility(View.GONE);
                }
            }
        };
        binding.webView.setWebChromeClient(webChromeClient);
    }

    @Override
    public String getPageTag() {
        return "ac_browser";
    }

    @Override
    public void hideCsjBannerView(View csjBannerContainer) {
        BannerHelper.hideCsjBanner(this, csjBannerContainer);
    }

    @Override
    public void hideHwBannerView(View hwBannerContainer) {
        BannerHelper.hideHwBanner(this, hwBannerContainer);
    }

    @Override
    public void onBackPressed() {
        // Walks back through the page history first; only when there is none does the inherited
        // back handling run.
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent must run before initViews, which reads showTitle and title, and before
        // loadUrl, which uses url.
        parseIntent(getIntent());
        binding = WebPageBinding.bind(findViewById(R.id.frame_layout_root));
        initViews();
        binding.webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        ImmersiveHelper.release(binding.webView);
        super.onDestroy();
    }
}
