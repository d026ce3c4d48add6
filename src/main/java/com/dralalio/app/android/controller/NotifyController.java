/*
 * Sends notification requests by joining the notify. prefix to each endpoint name and passing
 * RequestParams to the inherited postDefault. The requests cover listing notices, marking one
 * read, reading and setting do-not-disturb, and counting unread items. Replies arrive only through
 * the supplied handler. readNotice and setAntiDisturb skip the request entirely on missing input,
 * and then the handler is never called. getInstance shares a single lazily created instance.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.bean.CYZSNoticeSetting;
import com.dralalio.app.android.utils.LogUtil;

public class NotifyController extends BaseController {

    /**
     * Joined to each endpoint name, for example giving notify.getList.
     */
    private static String pathPrefix = "notify.";

    private static NotifyController instance = null;


    public NotifyController(Context context) {
        super(context);
    }

    public static NotifyController getInstance(Context context) {
        if (instance == null) {
            instance = new NotifyController(context);
        }
        return instance;
    }

    //获取通知列表
    public void getNoticeList(int type, int isUndread, int page, int pageSize, JsonResponseHandler response) {
        RequestParams params = new RequestParams();
        params.put("type", String.valueOf(type));
        params.put("isUndread", String.valueOf(isUndread));
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault(pathPrefix + "getList", params, response);
    }

    //获取通知列表未读消息
    public void getNoticeListByRead(int type, int isUndread, JsonResponseHandler response) {
        // Hits the same getList endpoint as getNoticeList but leaves out page and pageSize.
        RequestParams params = new RequestParams();
        params.put("type", String.valueOf(type));
        params.put("isUndread", String.valueOf(isUndread));
        postDefault(pathPrefix + "getList", params, response);
    }

    //读过消息
    public void readNotice(String noticeId, JsonResponseHandler response) {
        // A null or empty id is only logged; no request goes out and the handler gets no callback.
        if (TextUtils.isEmpty(noticeId)) {
            LogUtil.debug("NotifyController read noticeId = " + noticeId);
            return;
        }
        RequestParams params = new RequestParams();
        params.put("noticeId", noticeId);
        postDefault(pathPrefix + "read", params, response);
    }

    //获取免扰模式信息
    public void getAntiDisturb(JsonResponseHandler response) {
        RequestParams params = new RequestParams();
        postDefault(pathPrefix + "getAntiDisturb", params, response);
    }

    //获取未读消息数量
    public void getUnreadCount(JsonResponseHandler response) {
        RequestParams params = new RequestParams();
        postDefault(pathPrefix + "getUnreadCount", params, response);
    }

    //设置免扰模式
    public void setAntiDisturb(CYZSNoticeSetting mRule, JsonResponseHandler response) {
        // A null rule sends nothing and triggers no callback.
        if (mRule != null) {
            RequestParams params = new RequestParams();
            // The boolean goes out as 1 or 0; the times and the switch value go out as their
            // string forms.
            params.put("isAntiDisturb", mRule.isAntiDisturb ? "1" : "0");
            params.put("startTime", String.valueOf(mRule.startTime));
            params.put("endTime", String.valueOf(mRule.endTime));
            params.put("switch", String.valueOf(mRule.switchInt));
            postDefault(pathPrefix + "setAntiDisturb", params, response);
        }
    }

    public void getMessageUnreadCount(JsonResponseHandler response) {
        RequestParams params = new RequestParams();
        postDefault(pathPrefix + "getMessageUnreadCount", params, response);
    }
}
