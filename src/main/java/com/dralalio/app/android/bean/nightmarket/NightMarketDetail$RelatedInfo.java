/*
 * Entry shown next to the countdown: an image with its width and height and an activity link,
 * parsed from a JSON object.
 */
package com.dralalio.app.android.bean.nightmarket;

import org.json.JSONObject;

public class NightMarketDetail$RelatedInfo {
    public String image; /*图片url*/
    public int width;
    public int height;
    public String link; /*活动link*/

    /**
     * Null input yields null. Absent keys become empty strings and 0, so a missing size reads as 0
     * by 0.
     */
    public static NightMarketDetail$RelatedInfo parseObjectFromJSON(JSONObject json) {
        if (json == null)
            return null;

        NightMarketDetail$RelatedInfo relatedInfo = new NightMarketDetail$RelatedInfo();
        relatedInfo.image = json.optString("image"); /*图片url*/
        relatedInfo.width = json.optInt("width");
        relatedInfo.height = json.optInt("height");
        relatedInfo.link = json.optString("link"); /*活动link*/
        return relatedInfo;
    }
}
