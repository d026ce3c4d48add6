/*
 * Handles the server reply to the push-remind request. A reply whose data.message parses into a
 * notice clears existing notifications and shows that notice under remindNotificationId. A reply
 * without data, without message, or with a message that does not parse shows nothing. A failed
 * request sets CYZSService.needNotify back to true, so RestartServiceTask will ask for the push
 * alarm again inside the remind window.
 */
package com.dralalio.app.android.service;

import android.app.Notification;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSNotice;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

final class PushRemindInitCallback extends JsonResponseHandler {

        @Override
        public void onSuccess(JSONObject jsonObject) {
            JSONObject data;
            if(jsonObject != null){
                data = jsonObject.optJSONObject("data");
                if (data != null) {
                    CYZSNotice notice = CYZSNotice.parseToRemindMessage(data.optJSONObject("message"));
                    if (notice != null) {
                        // Clearing first leaves the reminder as the only visible notification;
                        // this call also unregisters Xiaomi push.
                        NotificationHelper.cancelAllNotifications();
                        // Passing false stores cyzs_back_news_list false in the tap intent.
                        Notification notification = NotificationHelper.buildNoticeNotification(AppContext.baseContext, notice, false);
                        NotificationHelper.showNotification(NotificationHelper.remindNotificationId, notification);
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable error, String content) {
            CYZSService.needNotify = true;
            LogUtil.debug("CYZSService push remind init failed ");
        }
    }
