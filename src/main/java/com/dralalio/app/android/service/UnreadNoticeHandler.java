package com.dralalio.app.android.service;

import android.accounts.NetworkErrorException;
import android.app.Notification;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSNotice;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.db.NoticeDb;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

class UnreadNoticeHandler extends JsonResponseHandler {

    final CartService service;
    final boolean pushMode;

    UnreadNoticeHandler(CartService service, boolean pushMode) {
        super();
        this.service = service;
        this.pushMode = pushMode;
    }

    @Override
    public void onSuccess(JSONObject response) {

        LogUtil.debug("消息 getUnreadNotify handleAPISuccessMessage response = " + response);

        if (response != null) {

            try {

                JSONObject data = response.getJSONObject("data");
                JSONObject maps = data.getJSONObject("unread");
                Iterator<String> iterator = maps.keys();
                List<CYZSNotice> realeaseNotices = new ArrayList<>();

                if (iterator != null) {

                    while (iterator.hasNext()) {

                        String key = iterator.next();
                        JSONObject obj = (JSONObject) maps.get(key);
                        CYZSNotice notice = CYZSNotice.parseToObject(obj);

                        if (notice != null) {

                            notice.noticeId = key;
                            realeaseNotices.add(notice);
                        }
                    }
                }

                // 按照消息 ID 由小至大排序
                Collections.sort(realeaseNotices, new NoticeIdComparator(this));

                int unreadCount = realeaseNotices.size();

                if (unreadCount > 0) {

                    if (pushMode) {

                        PushUtils.openNoticeActivity(realeaseNotices.get(unreadCount - 1));
                    } else {

                        LogUtil.debug("CYZSService push remind notifyNewTheme notification");

                        // 显示消息 notification，并保存消息
                        Notification notification = NotificationHelper.buildUnreadNotification(AppContext.baseContext, unreadCount,
                                realeaseNotices.get(unreadCount - 1), false);
                        int notification_id = StringUtils.parseIntOrZero(realeaseNotices.get(unreadCount - 1).noticeId);
                        NotificationHelper.showNotification(notification_id, notification);
                        NoticeDb.saveAll(realeaseNotices);

                        // 发送新消息广播
                        BroadcastSender.sendNewsBroadcast(service.context, true);
                    }
                }
            } catch (Exception e) {
                LogUtil.error("消息:UnreadNewsHandler--> getUnreadNotifyDetail!", e);
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String responseString) {
        LogUtil.debug("消息 getUnreadNotify handleAPIFailureMessage content = " + responseString + ", error_msg = " + (e == null ? null : e.getMessage()));
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        LogUtil.debug("消息 getUnreadNotify handleNetworkNotReachable e = " + (e == null ? null : e.getMessage()));
    }
}
