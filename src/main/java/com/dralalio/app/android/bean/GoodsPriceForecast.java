/*
 * Text and colours for a price forecast, parsed from JSON, with the background image handed to
 * CYZSImage.parseObjectFromJSON.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class GoodsPriceForecast {
    public String content;
    public String priceColor;
    public String contentColor;
    public CYZSImage backgroundImage;

    public static GoodsPriceForecast parseToObj(JSONObject object) {
        // Both null and an empty object ({}) give null, so a caller can treat null as no forecast.
        // Missing string keys become "" through optString.
        if (object != null && object.length() != 0) {
            GoodsPriceForecast res = new GoodsPriceForecast();
            res.content = object.optString("content");
            res.priceColor = object.optString("priceColor");
            res.contentColor = object.optString("contentColor");
            res.backgroundImage = CYZSImage.parseObjectFromJSON(object.optJSONObject("backgroundImage"));
            return res;
        } else
            return null;
    }
}
