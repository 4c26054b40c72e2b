/*
 * Splash screen variant with page id `ac_hot_splash`. Its routing sends a null intent straight to
 * `MainActivity` and hands any other intent to `SplashRouter.routeHot`. Banner hiding delegates to
 * `BannerHelper`.
 */
package com.peldevio.business.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import banner.BannerHelper;

import com.peldevio.business.main.MainActivity;

import splashbase.SplashBaseActivity;

import router.SplashRouter;

public class HotSplashActivity extends SplashBaseActivity {

    @Override
    public String getPageId() {
        return "ac_hot_splash";
    }

    @Override
    public void hideCsjBannerView(View bannerView) {
        BannerHelper.hideCsjBanner(this, bannerView);
    }

    @Override
    public void hideHwBannerView(View bannerView) {
        BannerHelper.hideHwBanner(this, bannerView);
    }

    @Override
    public void route() {
        final Intent intent = getIntent();
        // Without an intent there is nothing to route, so the main screen opens directly.
        if (intent == null) {
            MainActivity.start(this);
            return;
        }
        SplashRouter.routeHot(this, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adds nothing to the base class; all splash behaviour comes from `SplashBaseActivity` and
        // `route`.
        super.onCreate(savedInstanceState);
    }

}
