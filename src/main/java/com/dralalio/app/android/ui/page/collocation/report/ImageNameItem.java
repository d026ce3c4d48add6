/*
 * Parses keyword entries, each an image URL under "image" and a label under "name", which
 * bindSuitImage draws in suit-row slots.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import java.util.ArrayList;

import org.json.JSONObject;

import com.dralalio.common.util.CollectionUtils;

class ImageNameItem {
    public String imageUrl;
    public String name;

    public static ImageNameItem fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        ImageNameItem item = new ImageNameItem();
        item.imageUrl = json.optString("image");
        item.name = json.optString("name");

        return item;
    }

    public static ArrayList<ImageNameItem> listFromJson(JSONObject json) {
        // Null input gives null, not an empty list. Otherwise every key's value is parsed in key
        // order, and non-object values, which yield null, are left out.
        if (json == null) {
            return null;
        }
        ArrayList<ImageNameItem> items = new ArrayList<ImageNameItem>();
        ImageNameItem item;
        for (String key : CollectionUtils.toList(json.keys())) {
            item = ImageNameItem.fromJson(json.optJSONObject(key));
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }
}
