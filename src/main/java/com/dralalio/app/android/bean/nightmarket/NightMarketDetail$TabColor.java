/*
 * Color strings for the group tabs: background and title colors for the normal and selected
 * states, plus a border color.
 */
package com.dralalio.app.android.bean.nightmarket;

import org.json.JSONObject;

public class NightMarketDetail$TabColor {
    public String backNormalColor;
    public String backSelectedColor;
    public String titleNormalColor;
    public String titleSelectedColor;
    public String borderColor;

    /**
     * Returns null for null input. Each color is read with optString, so a missing key gives an
     * empty string rather than null; turning it into a color is left to the caller.
     */
    public static NightMarketDetail$TabColor parseObjectFromJSON(JSONObject json) {
        if (json == null)
            return null;

        NightMarketDetail$TabColor buy = new NightMarketDetail$TabColor();
        buy.backNormalColor = json.optString("backNormalColor");
        buy.backSelectedColor = json.optString("backSelectedColor");
        buy.titleNormalColor = json.optString("titleNormalColor");
        buy.titleSelectedColor = json.optString("titleSelectedColor");
        buy.borderColor = json.optString("borderColor");
        return buy;
    }
}
