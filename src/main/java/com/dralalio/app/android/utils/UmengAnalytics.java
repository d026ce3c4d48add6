package com.dralalio.app.android.utils;

import android.content.Context;

import com.dralalio.app.android.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Umeng statistics: start, page time (resume/pause), sign-off and the register event.
 */
public final class UmengAnalytics {

    /** Umeng's predefined register event and its user id attribute. */
    private static final String EVENT_REGISTER = "__register";
    private static final String KEY_USER_ID = "userid";

    private UmengAnalytics() {
    }

    public static void initAnalytics(Context context, String channel) {
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(context, "YOUR_UMENG_APPKEY", channel));
    }

    public static void recordResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void recordPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void trackLogout(Context context) {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * Sends the register event for the user now signed in.
     */
    public static void trackRegisterUser(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_USER_ID, AppContext.userId);
        MobclickAgent.onEvent(context, EVENT_REGISTER, map);
    }
}
