// Stand-in for Umeng analytics (not served): configuration calls that only remember whether init was called.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean initialized;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    /**
     * Whether init has been called.
     */
    public static boolean isInitialized() {
        return initialized;
    }
}
