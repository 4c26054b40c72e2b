// Stand-in for Umeng analytics (not served): event and page calls, accepted and not recorded.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode {
        MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onKillProcess(Context context) {
    }
}
