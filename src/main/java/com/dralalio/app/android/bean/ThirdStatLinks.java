/*
 * Reads the show and click strings and the isThird number from JSON. Null input gives null, and
 * missing keys give empty strings or 0.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class ThirdStatLinks extends CYZSModel{
    public String show;
    public String click;
    public int isThird;

    /**
     * 将JSONObject的对象解析成数据对象
     */
    public static ThirdStatLinks parseObjectFromJSON(JSONObject data){
        if (data == null){
            return null;
        }
        ThirdStatLinks result = new ThirdStatLinks();
        result.show = data.optString("show");
        result.click = data.optString("click");
        result.isThird = data.optInt("isThird");

        return result;
    }
}
