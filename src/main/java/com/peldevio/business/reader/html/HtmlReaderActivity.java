/*
 * Shows a local HTML file in a WebView. A progress bar follows the page load and is hidden once
 * loading reaches 100 percent. Banner hiding is handed to BannerHelper.
 */
package com.peldevio.business.reader.html;

import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import banner.BannerHelper;

import com.peldevio.R;

import app.binding.WebReaderBinding;

import web.ImmersiveHelper;

import app.reader.BaseReaderActivity;

public class HtmlReaderActivity extends BaseReaderActivity {

    public WebReaderBinding binding;

    @Override
    public String getPageName() {
        return "ac_html_reader";
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_web_reader;
    }

    @Override
    public void initContent() {
        // The binding is bound to the contentRoot view inside the layout from getLayoutId and must
        // exist before the WebView is set up or loaded.
        binding = WebReaderBinding.bind(findViewById(R.id.contentRoot));
        ImmersiveHelper.initForLocalFile(this, binding.webView);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 处理进度变化
                binding.loadingBar.setProgress(newProgress);
                // Progress can report 100 before the final callback, so the bar is hidden at or
                // above 100 rather than on a separate finish event.
                if (newProgress >= 100) {
                    // 页面加载完成
                    binding.loadingBar.setVisibility(View.GONE);
                }
            }
        };
        binding.webView.setWebChromeClient(webChromeClient);
    }

    @Override
    public void setBannerVisible(boolean isVip) {
        // The page load starts here whether or not the user is VIP, using a file scheme URI built
        // from the inherited file.
        binding.webView.loadUrl(Uri.fromFile(file).toString());
    }

    @Override
    public void hideCsjBannerView(@NonNull View bannerParent) {
        BannerHelper.hideCsjBanner(this, bannerParent);
    }

    @Override
    public void hideHwBannerView(@NonNull View bannerView) {
        BannerHelper.hideHwBanner(this, bannerView);
    }
}
