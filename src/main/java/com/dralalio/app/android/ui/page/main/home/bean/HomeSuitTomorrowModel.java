/*
 * Tomorrow outfit reference data for the home page, filled from a JSON object by parseToObj. It
 * holds string fields for location, weather, temperature, clad, description, link, tip and tip
 * color, an int descId, and a nested image.
 */
package com.dralalio.app.android.ui.page.main.home.bean;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

import org.json.JSONObject;

/**
 * 明日穿搭参考元素
 */
public class HomeSuitTomorrowModel extends CYZSModel {
    /** 地点 */
    public String location;
    /** 天气 */
    public String weather;
    /** 温度 */
    public String temperature;
    /** 着装 */
    public String clad;
    /** 描述符Id */
    public int descId;
    /** 描述 */
    public String description;
    /** 图片 */
    public CYZSImage image;
    /** 连接 */
    public String link;
    /** 提示文字 */
    public String tip;
    /** 提示文字颜色 */
    public String tipColor;

    public static HomeSuitTomorrowModel parseToObj(final JSONObject json) {
        // Returns null for a null object. Missing keys give optString's empty string and optInt's
        // 0 instead of failing, and a missing image object is handed to CYZSImage's parser as
        // null.
        if (json == null) {
            return null;
        }

        HomeSuitTomorrowModel obj = new HomeSuitTomorrowModel();
        obj.location = json.optString("location");
        obj.temperature = json.optString("temperature");
        obj.weather = json.optString("weather");
        obj.clad = json.optString("clad");
        obj.description = json.optString("description");
        obj.descId = json.optInt("descId");
        obj.image = CYZSImage.parseObjectFromJSON(json.optJSONObject("image"));
        obj.link = json.optString("link");
        obj.tip = json.optString("tip");
        obj.tipColor = json.optString("tipColor");

        return obj;
    }

}
