/*
 * Builds an advert with an image, link, size and countdown, and fills both timeLeft and
 * endTargetTime in seconds from either of two server formats.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

/**
 * 广告信息
 */
public class MenuAdvert {


    public String id;
    public String image;

    public String link;

    public int width;
    public int height;

    public boolean showTimer; // 是否显示倒计时
    public int timeLeft; // 广告显示时间 单位 秒

    public long endTargetTime; // 广告显示的目标时间 (单位:秒)
    public static MenuAdvert parseJsonToObj(JSONObject obj,boolean isNew) {

        if (obj == null) {
            return null;
        }
        MenuAdvert ad = new MenuAdvert();
        ad.id = obj.optString("id");
        ad.image = obj.optString("image");
        ad.link = obj.optString("link");

        ad.width = obj.optInt("width");
        ad.height = obj.optInt("height");

        // Only the integer 1 turns the timer on; 0, a missing key or any other value leaves it
        // off.
        ad.showTimer = obj.optInt("showTimer") == 1 ? true
                : false;

        if (isNew) {
            // 新接口
            ad.endTargetTime = obj.optLong("endTargetTime");
            long systemCurrentTime = System.currentTimeMillis() / 1000;
            // Example: an endTargetTime of 1000 with a clock of 940 s gives a timeLeft of 60; an
            // end time already passed gives a negative value.
            ad.timeLeft = (int) (ad.endTargetTime - systemCurrentTime); // 剩余时间
        } else {
            // 老接口
            ad.timeLeft = obj.optInt("timeLeft");

            // Example: a timeLeft of 30 with a clock of 940 s gives an endTargetTime of 970.
            ad.endTargetTime = (System.currentTimeMillis() / 1000) + ad.timeLeft;

        }

        return ad;
    }
}
