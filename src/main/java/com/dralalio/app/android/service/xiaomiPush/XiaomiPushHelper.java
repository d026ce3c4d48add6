/*
 * Keeps the Xiaomi push configuration in AppSettings and registers with the SDK once per init
 * cycle. applyConfig and saveConfig store the enable flag, app id and token, set needInit and call
 * startMiPush, which registers only when the config is usable. The result comes back to
 * MiPushMessageReceiver, which calls clearAliasesAndTopics on success, or resetInit and
 * startMiPush on failure.
 */
package com.dralalio.app.android.service.xiaomiPush;

import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.utils.LogUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 小米push helper类
 */

public class XiaomiPushHelper {

    /**
     * Guards against registering twice. startMiPush clears it after calling registerMiPush, and it
     * is set again when the config changes, when push is unusable or when registration fails.
     */
    private static boolean needInit = true;

    public static void startMiPush() {
        boolean isUsable = isMiPushUsable();
        LogUtil.debug("MiPushCallback, miPush start: isMiPushUsable = " + isUsable
                + ", needInit = " + needInit);
        if(isUsable) {
            if(needInit) {
                registerMiPush();
                // Cleared right after the call, so later startMiPush calls skip registration until
                // something sets it back to true.
                needInit = false;
            }
        } else {
            // Leaving needInit true means the next start with a usable config registers at once.
            resetInit();
        }
    }

    public static void setNeedInit(boolean needInit) {
        XiaomiPushHelper.needInit = needInit;
    }

    public static void registerMiPush() {
        MiPushClient.registerPush(AppContext.baseContext, getAppId(), getAppToken());
    }

    private static boolean isMiPushUsable() {
        return isXiaomiPushEnabled() && !TextUtils.isEmpty(getAppId())
                && !TextUtils.isEmpty(getAppToken());
    }

    public static void resetInit() {
        XiaomiPushHelper.setNeedInit(true);
    }

    public static void applyConfig(JSONObject jsonObject) {
        boolean enable = true;
        String appId = "";
        String appToken = "";
        if(jsonObject != null) {
            // In a given object, a missing useXiaomiPush key reads as 0 and disables push, and a
            // missing id or token reads as an empty string, which makes isMiPushUsable false.
            enable = jsonObject.optInt("useXiaomiPush") == 1;
            appId = jsonObject.optString("miPushAppId");
            appToken = jsonObject.optString("miPushAppToken");
        }
        saveConfig(appId, appToken, enable);
    }

    public static void saveConfig(String appId, String appToken, boolean enable) {
        AppSettings.getInstance().putBoolean("useXiaomiPush", enable);
        AppSettings.getInstance().putString("miPushAppId", appId);
        AppSettings.getInstance().putString("miPushAppToken", appToken);

        // Forcing needInit to true makes startMiPush register again with the new values, even
        // after an earlier registration.
        setNeedInit(true);
        startMiPush();
    }

    // 只保留当前用户的alias和当前版本的topic
    public static void clearAliasesAndTopics() {
        // Drops every alias except the current user id, then sets that id; for example, aliases
        // {a, u1} with userId u1 unset only a.
        List<String> aliases = MiPushClient.getAllAlias(AppContext.baseContext);
        for (String alias : aliases) {
            LogUtil.debug(" alias = " + alias);
            if(!AppContext.userId.equals(alias))
                MiPushClient.unsetAlias(AppContext.baseContext, alias, null);
        }
        MiPushClient.setAlias(AppContext.baseContext, AppContext.userId, null);

        // Topics follow the same rule with the app version, so only the current version stays
        // subscribed.
        List<String> topics = MiPushClient.getAllTopic(AppContext.baseContext);
        for (String topic : topics) {
            LogUtil.debug(" topic = " + topic);
            if(!AppContext.version.equals(topic))
                MiPushClient.unsubscribe(AppContext.baseContext, topic, null);
        }
        MiPushClient.subscribe(AppContext.baseContext, AppContext.version, null);
    }

    public static boolean isXiaomiPushEnabled() {
        // Enabled when nothing has been stored.
        return AppSettings.getInstance().getBooleanWithDefault("useXiaomiPush", true);
    }

    public static String getAppId() {
        // Returns the built-in default string when no app id has been saved; getAppToken below
        // works the same way.
        return AppSettings.getInstance().getStringWithDefault("miPushAppId", "YOUR_MIPUSH_APP_ID");
    }

    public static String getAppToken() {
        return AppSettings.getInstance().getStringWithDefault("miPushAppToken", "YOUR_MIPUSH_APP_TOKEN");
    }

    public static void unregisterMiPush() {
        MiPushClient.unregisterPush(AppContext.baseContext);
    }

}
