/*
 * Shows a Markdown file through a bound markdown view. Rendering starts from setBannerVisible, and
 * banner hiding is handed to BannerHelper.
 */
package com.peldevio.business.reader.md;

import android.view.View;

import androidx.annotation.NonNull;

import banner.BannerHelper;

import com.peldevio.R;

import app.binding.MarkdownReaderBinding;

import app.reader.BaseReaderActivity;

public class MdReaderActivity extends BaseReaderActivity {

    public MarkdownReaderBinding binding;

    @Override
    public String getPageName() {
        return "ac_md_reader";
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_markdown_viewer;
    }

    @Override
    public void initContent() {
        // Must run before setBannerVisible, which uses this binding to render.
        binding = MarkdownReaderBinding.bind(findViewById(R.id.contentRoot));
    }

    @Override
    public void setBannerVisible(boolean isVip) {
        // Rendering runs for VIP and non-VIP users alike; only the inherited file is passed to the
        // view.
        binding.markdownView.render(file);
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
