package com.dralalio.app.android.service.xiaomiPush;

import android.app.Notification;
import android.content.Intent;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSNotice;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.im.go.GoIMPushService;
import com.dralalio.app.android.service.CartService;
import com.dralalio.app.android.service.NotificationHelper;
import com.dralalio.app.android.ui.activity.NewsAgentActivity;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.ui.page.feedback.FeedbackListActivity;
import com.dralalio.app.android.utils.JsonUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.utils.SystemUtils;

import org.json.JSONObject;

public class XiaomiPushUtils {
    private static boolean needInit = true;

    public static void startMiPush() {
        boolean isMiPushUsable = isMiPushUsable();
        LogUtil.debug("MiPushCallback, miPush start: isMiPushUsable = " + isMiPushUsable + ", needInit = " + needInit);
        if (isMiPushUsable) {
            if (needInit) {
                registerMiPush();
                needInit = false;
            }
            return;
        }
        markNeedInit();
    }

    public static void setNeedInit(boolean need) {
        needInit = need;
    }

    public static void registerMiPush() {
        MiPushClient.registerPush(AppContext.baseContext, getAppId(), getAppToken());
    }

    private static boolean isMiPushUsable() {
        return isXiaomiPushEnabled() && !TextUtils.isEmpty(getAppId()) && !TextUtils.isEmpty(getAppToken());
    }

    public static void handlePushMessage(String msg, boolean inForeground) {
        JSONObject parseMsg = JsonUtils.parseJsonObject(msg);
        LogUtil.debug("MiPushCallback, parseMsg = " + parseMsg);
        if (parseMsg != null) {
            JSONObject data = parseMsg.optJSONObject("data");
            LogUtil.debug("MiPushCallback, parseMsg data = " + data);
            if (data == null) {
                return;
            }
            if (data.has("hasNewFeedbackReply")) {
                AppContext.hasNewFeedbackReply = data.optBoolean("hasNewFeedbackReply", false);
                LogUtil.debug("MiPushCallback, parseMsg data hasNewFeedbackReply = " + AppContext.hasNewFeedbackReply);
            }
            if (data.has("message")) {
                LogUtil.debug("XiaomiPushUtils 1");
                try {
                    CYZSNotice notice = CYZSNotice.parseToObject(data.getJSONObject("message"));
                    if (inForeground) {
                        openNewsPage(notice);
                    } else if (data.optInt("pt") == 1 && !TextUtils.isEmpty(MessageBoardActivity.currentChatUserId)) {
                        if (MessageBoardActivity.currentChatUserId.equals(notice.noticeUserId)) {
                            if (!isImServiceRunning()) {
                                MessageBoardActivity.getInstance().notifyDataChanged();
                            }
                        } else {
                            showNotification(notice);
                        }
                    } else if (TextUtils.isEmpty(notice.link) || !notice.link.startsWith("cyzs://feedback") || !AppContext.hasNewFeedbackReply || !FeedbackListActivity.resumed) {
                        showNotification(notice);
                    } else if (!isImServiceRunning()) {
                        FeedbackListActivity.getInstance().refreshList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.debug("XiaomiPushUtils 2");
                }
            } else if (data.has("unreadCount")) {
                int unreadCount = data.optInt("unreadCount", 0);
                LogUtil.debug("MiPushCallback, parseMsg data unreadCount = " + unreadCount);
                if (unreadCount > 0) {
                    AppContext.getHandler().sendMessage(AppContext.getHandler().obtainMessage(4, unreadCount, 0, Boolean.valueOf(inForeground)));
                }
            }
        }
    }

    private static boolean isImServiceRunning() {
        return SystemUtils.isServiceRunning(GoIMPushService.class.getName()) && AppContext.imConnected;
    }

    private static void showNotification(CYZSNotice newsNotice) {
        NotificationHelper.prepareNotification();
        Notification notification = NotificationHelper.buildNoticeNotification(AppContext.baseContext, 1, newsNotice, false);
        NotificationHelper.showNotification(StringUtils.parseIntOrZero(newsNotice.noticeId), notification);
    }

    public static void updateUnreadCount(int unreadCount, boolean inForeground) {
        CartService.getInstance(AppContext.instance).updateUnreadCount(unreadCount, inForeground);
    }

    public static void uploadRegId(String regId) {
        if (!TextUtils.isEmpty(regId) && (!regId.equals(AppConfig.getInstance().getString("current_device_id")) || TextUtils.isEmpty(AppContext.userId) || !AppContext.userId.equals(AppConfig.getInstance().getString("current_device_user_id")))) {
            UserController.getInstance(AppContext.baseContext).setDevice(regId, new RegIdUploadCallback(regId));
        }
    }

    public static void markNeedInit() {
        setNeedInit(true);
    }

    public static void applyPushConfig(JSONObject data) {
        String miPushAppId = "";
        String miPushAppToken = "";
        boolean useMiPush = true;
        if (data != null) {
            if (data.optInt("useXiaomiPush") == 1) {
                useMiPush = true;
            } else {
                useMiPush = false;
            }
            miPushAppId = data.optString("miPushAppId");
            miPushAppToken = data.optString("miPushAppToken");
        }
        savePushConfig(miPushAppId, miPushAppToken, useMiPush);
    }

    public static void savePushConfig(String miPushAppId, String miPushAppToken, boolean useXiaomiPush) {
        if (!TextUtils.equals(miPushAppId, getAppId()) || !TextUtils.equals(miPushAppToken, getAppToken())) {
            markNeedInit();
        }
        AppConfig.getInstance().putBoolean("useXiaomiPush", useXiaomiPush);
        AppConfig.getInstance().putString("miPushAppId", miPushAppId);
        AppConfig.getInstance().putString("miPushAppToken", miPushAppToken);
        startMiPush();
    }

    public static void clearAliasAndTopics() {
        for (String alias : MiPushClient.getAllAlias(AppContext.baseContext)) {
            LogUtil.debug(" alias = " + alias);
            if (!AppContext.userId.equals(alias)) {
                MiPushClient.unsetAlias(AppContext.baseContext, alias, null);
            }
        }
        MiPushClient.setAlias(AppContext.baseContext, AppContext.userId, null);
        for (String topic : MiPushClient.getAllTopic(AppContext.baseContext)) {
            LogUtil.debug(" topic = " + topic);
            if (!AppContext.pushTopic.equals(topic)) {
                MiPushClient.unsubscribe(AppContext.baseContext, topic, null);
            }
        }
        MiPushClient.subscribe(AppContext.baseContext, AppContext.pushTopic, null);
    }

    public static void openNewsPage(CYZSNotice notice) {
        Intent intent = new Intent(AppContext.baseContext, NewsAgentActivity.class);
        intent.putExtra("cyzs_back_news_list", true);
        intent.putExtra("extra_noticeId", notice.noticeId);
        intent.putExtra("extra_notice", notice);
        intent.putExtra("extra_need_statistics", true);
        intent.setFlags(268435456);
        AppContext.baseContext.startActivity(intent);
    }

    public static boolean isXiaomiPushEnabled() {
        return AppConfig.getInstance().getBooleanOrDefault("useXiaomiPush", true);
    }

    public static String getAppId() {
        return AppConfig.getInstance().getStringOrDefault("miPushAppId", "YOUR_MIPUSH_APP_ID");
    }

    public static String getAppToken() {
        return AppConfig.getInstance().getStringOrDefault("miPushAppToken", "YOUR_MIPUSH_APP_TOKEN");
    }

    public static void unregisterMiPush() {
        MiPushClient.unregisterPush(AppContext.baseContext);
    }
}
