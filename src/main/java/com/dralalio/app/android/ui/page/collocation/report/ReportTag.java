/*
 * Holds one report tag parsed from JSON. The adapter shows itemName, picks its color from
 * highlighted and opens linkUrl on tap.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import org.json.JSONObject;

public class ReportTag {
    public String itemId;
    public String itemName;
    public int itemType;
    public String imageUrl;
    public String linkUrl;
    public boolean highlighted;

    public static ReportTag fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        ReportTag item = new ReportTag();
        item.itemId = json.optString("id");
        item.itemName = json.optString("name");
        item.itemType = json.optInt("type");
        item.imageUrl = json.optString("image");
        item.linkUrl = json.optString("link");
        // True only when "highlight" is exactly 1. A missing value or any other value gives false.
        item.highlighted = json.optInt("highlight") == 1;

        return item;
    }
}
