/*
 * Forwards named analytics events to MobclickAgent, using the application-wide context from
 * AppContext; both methods make the same call.
 */
package app.analytics;

import com.umeng.analytics.MobclickAgent;

import core.AppContext;

public abstract class AnalyticsEvents {

    public static void logEvent(String event) {
        MobclickAgent.onEvent(AppContext.getContext(), event);
    }

    public static void logCustomEvent(String event) {
        MobclickAgent.onEvent(AppContext.getContext(), event);
    }

}
