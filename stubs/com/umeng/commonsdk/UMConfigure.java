// Stand-in for Umeng analytics (not served): configuration calls that only remember whether init was called.
package com.umeng.commonsdk;

import android.app.ActivityThread;
import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile Context initializedApp;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initializedApp = context.getApplicationContext();
    }

    /**
     * Whether init has been called for the running application.
     */
    public static boolean isInitialized() {
        return initializedApp != null && initializedApp == ActivityThread.currentApplication();
    }
}
