/*
 * Entry splash screen with page id `ac_splash` that decides where to go once the splash ends. An
 * intent carrying a data URI is turned into a `fileName` extra holding the resolved path. Any
 * intent with that extra goes to `SplashRouter.routeIntent`, and all others open `MainActivity`.
 */
package com.peldevio.business.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import banner.BannerHelper;

import com.peldevio.business.main.MainActivity;

import splashbase.SplashBaseActivity;

import app.util.FileListUtils;
import app.zip.FileActions;

import router.SplashRouter;

public class SplashActivity extends SplashBaseActivity {

    @Override
    public String getPageId() {
        return "ac_splash";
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
        // A file another app hands over (VIEW with data) is opened by its path.
        if (intent.getData() != null) {
            // Storing the resolved path under `fileName` makes an external file look the same as
            // an internal launch with that extra, so both take the router branch below.
            intent.putExtra("fileName", FileActions.getPathFromUri(intent.getData()));
        }
        // Without a file name, for example a plain launcher start, the main screen opens.
        if (FileListUtils.hasFileNameExtra(intent)) {
            SplashRouter.routeIntent(this, intent);
        } else {
            MainActivity.start(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
