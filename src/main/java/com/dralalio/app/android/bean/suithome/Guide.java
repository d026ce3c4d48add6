/*
 * Holds one guide entry with its image, link and size. parseJsonToObj returns null for null input,
 * and missing keys fall back to the org.json opt defaults instead of throwing.
 */
package com.dralalio.app.android.bean.suithome;

import org.json.JSONObject;

public class Guide {
    public String guideId;
    public String image;
    public String link;
    public int width;
    public int height;

    public static Guide parseJsonToObj(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        Guide guide = new Guide();
        guide.guideId = jsonObject.optString("guideId");
        guide.image = jsonObject.optString("image");
        guide.link = jsonObject.optString("link");
        guide.width = jsonObject.optInt("width");
        guide.height = jsonObject.optInt("height");
        return guide;
    }
}
