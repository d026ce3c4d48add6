/*
 * Buy button settings read from a JSON object: whether to show it, its background and title
 * colors, and its title.
 */
package com.dralalio.app.android.bean.nightmarket;

import org.json.JSONObject;

public class NightMarketDetail$BuyButton {
    public int isShow;
    public String buttonBackColor;
    public String titleColor;
    public String title;

    /**
     * Returns null for null input. Missing keys fall back to optInt's 0 and optString's empty
     * string, so a missing isShow reads as 0.
     */
    public static NightMarketDetail$BuyButton parseObjectFromJSON(JSONObject json) {
        if (json == null)
            return null;

        NightMarketDetail$BuyButton buy = new NightMarketDetail$BuyButton();
        buy.isShow = json.optInt("isShow");
        buy.buttonBackColor = json.optString("buttonBackColor");
        buy.titleColor = json.optString("titleColor");
        buy.title = json.optString("title");
        return buy;
    }
}
