// Stand-in for the Tencent GDT ad SDK (not served): init marks the SDK initialised, start reports success on the main thread.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GDTAdSdk {

    private static volatile boolean initialized;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception exception);
    }

    public static void initWithoutStart(Context context, String appId) {
        initialized = true;
    }

    public static void start(OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onStartSuccess);
    }

    /**
     * Whether initWithoutStart has been called.
     */
    public static boolean isInitialized() {
        return initialized;
    }
}
