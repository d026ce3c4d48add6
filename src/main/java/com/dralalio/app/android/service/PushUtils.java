/*
 * Holds the push registration state and routes incoming push payloads. registerPending starts
 * true. registerPush acts only while it is true and then clears it. sendPushData also clears it,
 * setPushEnabled sets it, and RegIdCallback sets it back to true after a failed token upload so
 * the next registerPush retries. parsePushMessage reads the data object of a payload and picks one
 * outcome: opening the notice, refreshing an open chat or feedback screen, posting a notification,
 * or forwarding an unread count to the app handler.
 */
package com.dralalio.app.android.service;

import android.app.Notification;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSNotice;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.im.go.GoIMPushService;
import com.dralalio.app.android.service.huaweiPush.HuaweiPushHelper;
import com.dralalio.app.android.service.xiaomiPush.XiaomiPushHelper;
import com.dralalio.app.android.ui.activity.NewsAgentActivity;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.ui.page.feedback.FeedbackListActivity;
import com.dralalio.app.android.utils.AppUtils;
import com.dralalio.app.android.utils.DeviceUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.JsonUtils;
import com.dralalio.common.util.StringUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class PushUtils {

    private static AtomicBoolean registerPending = new AtomicBoolean(true);

    /**
     * 注册推送并初始化
     */
    public static void registerPush(){
        if (registerPending.get()) {
            // Huawei push is chosen only when HuaweiPushHelper reports it usable; otherwise Xiaomi
            // push is configured with empty values and true.
            if (HuaweiPushHelper.isHuaweiPushUsable()) {
                HuaweiPushHelper.requestTokenIfUsable();
            } else {
                XiaomiPushHelper.saveConfig("", "", true);
            }
            registerPending.set(false);
        }
    }

    /**
     * 注册推送配置
     * @param config
     */
    public static void sendPushData(JSONObject config){
        // The vendor here is chosen by device type, not by the usability check used in
        // registerPush.
        if(DeviceUtils.isHuaweiDevice()){
            HuaweiPushHelper.applyConfig(config);
        }else{
            XiaomiPushHelper.applyConfig(config);
        }
        registerPending.set(false);
    }

    public static void setPushEnabled(boolean enabled) {
        registerPending.set(enabled);
        XiaomiPushHelper.setNeedInit(enabled);
    }

    /**
     * A null parse result or a missing data object ends the call with no effect.
     */
    public static void parsePushMessage(String msg, boolean clickOpen){
        JSONObject parseMsg = JsonUtils.parseObject(msg);
        LogUtil.debug("CYZSPushUtils, parseMsg = " + parseMsg);
        if (parseMsg != null) {
            JSONObject jsonObject = parseMsg.optJSONObject("data");
            LogUtil.debug("CYZSPushUtils, parseMsg data = " + jsonObject);
            if (jsonObject == null) {
                return;
            }
            // Updated before the message branch because the feedback case below reads
            // AppContext.hasNewFeedback.
            if (jsonObject.has("hasNewFeedbackReply")) {
                AppContext.hasNewFeedback = jsonObject.optBoolean("hasNewFeedbackReply", false);
                LogUtil.debug("CYZSPushUtils, parseMsg data hasNewFeedbackReply = " + AppContext.hasNewFeedback);
            }
            // message takes precedence, and unreadCount is read only when message is absent.
            if (jsonObject.has("message")) {
                LogUtil.debug("XiaomiPushUtils 1");
                try {
                    // getJSONObject throws if message is not an object, and that lands in the
                    // catch below with no notification shown.
                    CYZSNotice notice = CYZSNotice.parseToObject(jsonObject.getJSONObject("message"));
                    // A payload opened by a tap skips all screen checks and always opens the
                    // notice.
                    if (clickOpen) {
                        //直接打开地址
                        openNoticeActivity(notice);
                    } else if (jsonObject.optInt("") == 1 && !TextUtils.isEmpty(MessageBoardActivity.currentChatUserId)) {
                        //指定在聊天界面弹出
                        if (MessageBoardActivity.currentChatUserId.equals(notice.noticeUserId)) {
                            //在Go IM启动状况下，通过Go IM来更新消息面板
                            if (!isGoImPushAvailable()) {
                                MessageBoardActivity.getInstance().onNewMessage();
                            }
                        } else {
                            showNoticeNotification(notice);
                        }
                    } else if (!TextUtils.isEmpty(notice.link) && notice.link.startsWith("cyzs://feedback")
                            && AppContext.hasNewFeedback && FeedbackListActivity.resumed) {
                        //在Go IM启动状况下，通过Go IM来更新消息面板
                        if (!isGoImPushAvailable()) {
                            FeedbackListActivity.getInstance().refreshList();
                        }
                    } else {
                        showNoticeNotification(notice);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.debug("XiaomiPushUtils 2");
                }
            } else if (jsonObject.has("unreadCount")) {
                int unreadCount = jsonObject.optInt("unreadCount", 0);
                LogUtil.debug("CYZSPushUtils, parseMsg data unreadCount = " + unreadCount);
                // A count of 0 or less is dropped. Otherwise message what 4 goes to the app
                // handler with the count in arg1 and clickOpen as obj.
                if (unreadCount > 0) {
                    AppContext.getAppHandler().sendMessage(AppContext.getAppHandler().obtainMessage(4, unreadCount, 0, clickOpen));
                }
            }
        }
    }

    private static void showNoticeNotification(CYZSNotice notice) {
        // Clearing first means at most one notice notification is visible after this call. The id
        // comes from the notice id through StringUtils.parseTrailingInt, and the count is fixed at
        // 1.
        NotificationHelper.cancelAllNotifications();
        Notification notification = NotificationHelper.buildUnreadNotification(AppContext.baseContext, 1, notice, false);
        NotificationHelper.showNotification(StringUtils.parseTrailingInt(notice.noticeId), notification);
    }

    public static void openNoticeActivity(CYZSNotice notice){
        Intent intent = new Intent(AppContext.baseContext, NewsAgentActivity.class);
        intent.putExtra("cyzs_back_news_list", true);
        intent.putExtra("extra_noticeId", notice.noticeId);
        intent.putExtra("extra_notice", notice);
        intent.putExtra("extra_need_statistics", true);
        // Required because the start goes through the application context rather than an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.baseContext.startActivity(intent);
    }

    public static void updateUnreadBadge(int unreadCount, boolean cacheFlag){
        CartService.getInstance(AppContext.instance).updateUnreadCount(unreadCount, cacheFlag);
    }

    /**
     * 注册推送Token
     * @param token
     */
    public static void registerPushToken(String token, int type){
        // Null or empty tokens are ignored; otherwise the upload result is handled by
        // RegIdCallback.
        if(!TextUtils.isEmpty(token)){
            UserController
                    .getInstance(AppContext.baseContext)
                    .setDevice(token, type, new RegIdCallback());
        }
    }

    private static boolean isGoImPushAvailable() {
        // True only when GoIMPushService is running and AppContext reports the Go IM client
        // usable.
        return AppUtils.isServiceRunning(GoIMPushService.class.getName()) && AppContext.isGoImClientCanUse;
    }
}
