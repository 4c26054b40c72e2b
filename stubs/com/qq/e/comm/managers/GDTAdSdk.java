// Stand-in for the Tencent GDT ad SDK (not served): init marks the SDK initialised, start reports success on the main thread.
// The state belongs to the application that was passed to init, as the SDK's does to its process;
// ads load only once the SDK has been started for their application.
package com.qq.e.comm.managers;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GDTAdSdk {

    private static volatile Context initializedApp;
    private static volatile Context startedApp;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception exception);
    }

    public static void initWithoutStart(Context context, String appId) {
        initializedApp = context.getApplicationContext();
    }

    /**
     * Fails when initWithoutStart has not been called.
     */
    public static void start(OnStartListener listener) {
        Context app = initializedApp;
        startedApp = app;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (app == null) {
                listener.onStartFailed(new IllegalStateException("GDTAdSdk.initWithoutStart has not been called"));
            } else {
                listener.onStartSuccess();
            }
        });
    }

    /**
     * Whether initWithoutStart has been called for the running application.
     */
    public static boolean isInitialized() {
        return initializedApp != null && initializedApp == ActivityThread.currentApplication();
    }

    /**
     * Whether the SDK has been started for the application of the given context.
     */
    public static boolean isStarted(Context context) {
        return startedApp != null && context != null && startedApp == context.getApplicationContext();
    }
}
