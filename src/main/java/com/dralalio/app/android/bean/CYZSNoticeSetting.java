/*
 * Holds a user's notification settings parsed from a JSON object: a quiet-time start and end, an
 * anti-disturb flag, and switchInt, a bitmask whose bits are the *_INT constants below.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

/**
 * <p/>
 * 通知设置
 */
public class CYZSNoticeSetting {

    public int startTime;

    public int endTime;

    /**
     * Each constant is a distinct power of two, so a value can combine several; for example 11 = 1
     * + 2 + 8 has the CYZS, comment and chat bits set.
     */
    public int switchInt;

    public boolean isAntiDisturb;


    public static final int CYZS_NOTICE_INT = 1;

    public static final int COMMENT_NOTICE_INT = 2;

    public static final int FANS_NOTICE_INT = 4;

    public static final int CHAT_NOTICE_INT = 8;

    public static final int FORUM_NOTICE_INT = 16;

    public static final int ORDER_HELPER_INT = 32;

    public static final int COUPON_HELPER_INT = 64;

    public static final int ACTIVITY_NOTICE_INT = 128;

    public static final int STYLIST_NOTICE_INT = 256;


    /**
     * 通过协议中的JSONObject解析成对象
     *
     * @param jsonObject
     * @return
     */
    public static CYZSNoticeSetting parseObjectFromJSON(JSONObject jsonObject) {
        // Missing keys give 0 or false, because the opt* getters fall back to those defaults.
        if (jsonObject == null) {
            return null;
        }
        final CYZSNoticeSetting settings = new CYZSNoticeSetting();
        settings.startTime = jsonObject.optInt("startTime");
        settings.endTime = jsonObject.optInt("endTime");
        settings.switchInt = jsonObject.optInt("switch");
        settings.isAntiDisturb = jsonObject.optBoolean("isAntiDisturb");
        return settings;
    }
}
