/*
 * Checks the state right after a fresh install starts: both static accessors return the same
 * application, the first-open flag is set, no consent is stored, neither the ad SDK nor the
 * analytics SDK is initialised, and the app-open manager already exists.
 */
package com.peldevio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.qq.e.comm.managers.GDTAdSdk;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;
import core.AppContext;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freshInstallStartsWithoutAdsOrAnalytics() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        assertSame(app, MainApp.getInstance());
        assertSame(app, AppContext.get());
        assertTrue(ActivityTracker.isFirstOpen);
        assertFalse(AppUtils.isPrivacyAgreed());
        assertFalse(GDTAdSdk.isInitialized());
        assertFalse(UMConfigure.isInitialized());
        assertTrue(app.getAppOpenManager() != null);
    }
}
