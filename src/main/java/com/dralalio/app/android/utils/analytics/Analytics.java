/*
 * Wraps the GrowingIO SDK behind one process-wide on/off flag. startTracking reads the saved
 * switch, which defaults to true, and starts the SDK only when the switch is on. Every instance
 * method checks the same static flag first and returns without touching the SDK when it is off.
 * The flag starts false, so calls made before startTracking are dropped. setTrackingEnabled can
 * lower the flag for the current run and always stores the new value for the next start.
 */
package com.dralalio.app.android.utils.analytics;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.service.NotificationChecker;

/**
 * 第三方统计
 */
public class Analytics {
    /**
     * Created lazily by getInstance. The object holds no state of its own and only gives callers a
     * receiver for the instance methods.
     */
    private static Analytics instance;
    private static boolean enabled;

    private Analytics() {

    }

    public static Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public static void startTracking(Application application, String channel) {
        //初始化SDK开关状态，初始化之后才能调用setTrackingEnabled
        enabled = AppSettings.getInstance().getBooleanWithDefault("growing_io_switches", true);
        if (enabled) {
            GrowingIO.startWithConfiguration(application,
                    new Configuration()
                            .useID()
                            .trackAllFragments()
                            .setChannel(channel)
                            .disableCellularImp()
                            .setDebugMode(false));
        }
    }

    /**
     * 开启和关闭埋点SDK，针对开关可逆的场景。只有当SDK为开启状态，调此方法才有效
     */
    public static void setTrackingEnabled(boolean switchStatus) {
        // This can only switch tracking off for the current run. Once enabled is false it stays
        // false, and the saved switch is read again by the next startTracking.
        if (enabled) {
            enabled = switchStatus;
        }
        // Stored under the same key that startTracking reads, even when the flag was already
        // false.
        AppSettings.getInstance().putBoolean("growing_io_switches", switchStatus);
    }

    public void setUserProperty(UserProperty property, String value) {
        if (!enabled) return;
        final GrowingIO growingIO = GrowingIO.getInstance();
        switch (property) {
            case USER_ID:
                // TextUtils.isEmpty treats null and "" alike, so either one clears the SDK user id
                // instead of setting it.
                if (TextUtils.isEmpty(value)) {
                    GrowingIO.getInstance().clearUserId();
                } else {
                    growingIO.setUserId(value);
                }
                break;
            case USER_NAME:
                growingIO.setAppVariable("user_name", value);
                break;
            case NOTIFICATION_ON:
                growingIO.setAppVariable("notification_on", value);
                break;
        }
    }

    public void setUserInfo(String userId, String userName) {
        if (!enabled) return;
        setUserProperty(UserProperty.USER_ID, userId);
        setUserProperty(UserProperty.USER_NAME, userName);
        // Notification state is computed on each call and sent as the text "on" or "off".
        String on = NotificationChecker.AppSettingsNavigator.isNotificationEnabled(AppContext.baseContext.getApplicationContext()) ? "on" : "off";
        setUserProperty(UserProperty.NOTIFICATION_ON, on);
    }

    public void setActivityVariable(Activity activity, String key, String value) {
        if (!enabled) return;
        GrowingIO.getInstance().setPageVariable(activity, key, value);
    }

    public void setFragmentVariable(Fragment fragment, String key, String value) {
        if (!enabled) return;
        GrowingIO.getInstance().setPageVariable(fragment, key, value);
    }

    public void trackEvent(String event, EventParams eventParams) {
        if (!enabled) return;
        // The SDK receives the JSONObject built by EventParams, in which null keys and values have
        // already been dropped.
        GrowingIO.getInstance().track(event, eventParams.toJson());
    }
}
