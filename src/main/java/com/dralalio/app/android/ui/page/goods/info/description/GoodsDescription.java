/*
 * Holds a goods description together with a tip and a tip link, filled from a JSON object.
 */
package com.dralalio.app.android.ui.page.goods.info.description;

import org.json.JSONObject;

public class GoodsDescription {

    public String description;
    public String tip;
    public String tipLink;

    /**
     * Returns null for a null object. Otherwise any missing key becomes an empty string, because
     * optString with no fallback returns "".
     */
    public static GoodsDescription parse(JSONObject jsonObj) {
        GoodsDescription description = null;
        if (jsonObj != null) {
            description = new GoodsDescription();
            description.description = jsonObj.optString("description");
            description.tip = jsonObj.optString("tip");
            description.tipLink = jsonObj.optString("tipLink");
        }
        return description;
    }
}
