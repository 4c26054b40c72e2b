/*
 * Shows a splash ad from SplashAdManager inside a container and closes itself when no ad is ready
 * or once the ad finishes. The check runs on every resume. AppOpenManager skips its own ad logic
 * while this activity is in front.
 */
package com.peldevio.ad.gdt.open;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.peldevio.R;

import banner.BannerHelper;

import log.Logger;

import app.splash.SplashAdManager;

import base.BaseActivity;

import app.statusbar.StatusBarUtils;

public class GdtSplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_gdt_splash;
    }

    @Override
    public String getPageTag() {
        return "gdt_splash";
    }

    private FrameLayout splashContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        StatusBarUtils.setColor(this, getResources().getColor(R.color.blue), 0);
        StatusBarUtils.setLightMode(this);
        // May be null if the layout has no such view; checkToShowOpenAd then returns without
        // showing anything.
        splashContainer = this.findViewById(R.id.splash_container);
    }

    @Override
    public void hideCsjBannerView(View view) {
        BannerHelper.hideCsjBanner(this, view);
    }

    @Override
    public void hideHwBannerView(View view) {
        BannerHelper.hideHwBanner(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkToShowOpenAd();
    }

    private void checkToShowOpenAd() {
        Logger.log("ad@GdtAdHelper","checkToShowOpenAd");
        // A container that already has a child holds an ad from an earlier resume, so returning
        // from the background does not add a second one.
        if (splashContainer == null || splashContainer.getChildCount() > 0) {
            Logger.log("ad@GdtAdHelper","checkToShowOpenAd >> mSplashContainer == null || mSplashContainer.getChildCount() > 0");
            return;
        }
        if (SplashAdManager.getInstance().isReady()) {
            Logger.log("ad@GdtAdHelper","checkToShowOpenAd >> ad is available");
            // The show is posted to the container's message queue, and finish is passed as the
            // callback that closes this activity after the ad.
            splashContainer.post(() -> SplashAdManager.getInstance().showAd(splashContainer, this::finish));
        } else {
            Logger.log("ad@GdtAdHelper","checkToShowOpenAd >> ad is not available");
            finish();
        }
    }

}
