/*
 * Shows a plain text file in a scrolling text view. onPrepareView creates TextReaderVm and maps
 * its states to a progress bar and the text. setBannerVisible starts the file read, and
 * startReader launches the screen with the file path in the intent.
 */
package com.peldevio.business.reader.text;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import banner.BannerHelper;

import com.peldevio.R;

import app.binding.ScrollReaderBinding;

import app.reader.BaseReaderActivity;

import base.Resource;

public class TextReaderActivity extends BaseReaderActivity {

    public TextReaderVm viewModel;

    public ScrollReaderBinding binding;

    @Override
    public String getPageName() {
        return "ac_txt_reader";
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_scroll_reader;
    }

    @Override
    public void initContent() {
        // Binds the views from the contentRoot layout; the state observer below uses this binding,
        // so it must be ready before any state is delivered.
        binding = ScrollReaderBinding.bind(findViewById(R.id.contentRoot));
    }

    @Override
    public void onPrepareView() {
        // The factory always returns a new TextReaderVm, whatever class is asked for; the provider
        // reuses a cached instance when the activity's store already has one.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            @NonNull
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new TextReaderVm();
            }
        }).get(TextReaderVm.class);
        // 状态：0 加载中，1 成功，2 失败
        viewModel.getState().observe(this, resource -> {
            switch (resource.getStatus()) {
                case Resource.LOADING:
                    binding.progressBar.setVisibility(View.VISIBLE);
                    break;
                case Resource.SUCCESS:
                    binding.progressBar.setVisibility(View.GONE);
                    // The whole file arrives as one string, with each line ending in a newline,
                    // and replaces any earlier text.
                    binding.contentText.setText(resource.getData());
                    break;
                case Resource.ERROR:
                    // On failure only the progress bar is hidden; whatever text was shown before
                    // is left in place.
                    binding.progressBar.setVisibility(View.GONE);
                    break;
            }
        });
    }

    @Override
    public void setBannerVisible(boolean isVip) {
        // Starts reading for VIP and non-VIP users alike; a call while a read is running is
        // dropped by the view model.
        viewModel.loadText(file.getAbsolutePath());
    }

    @Override
    public void hideCsjBannerView(@NonNull View bannerParent) {
        BannerHelper.hideCsjBanner(this, bannerParent);
    }

    @Override
    public void hideHwBannerView(@NonNull View bannerView) {
        BannerHelper.hideHwBanner(this, bannerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void startReader(@Nullable Activity activity, @NonNull String filePath) {
        // A null activity or an empty path returns without starting anything or reporting an
        // error.
        if (activity == null || TextUtils.isEmpty(filePath)) return;
        Intent intent = new Intent(activity, TextReaderActivity.class);
        intent.putExtra("key_ext_file_path", filePath);
        activity.startActivity(intent);
    }
}
