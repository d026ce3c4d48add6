/*
 * Reads banner image entries from JSON. parseObjectFromJSON copies seven fields using opt lookups.
 * parseListFromJSON applies it to every object value in a map of keys to objects, which is how
 * GoodsCategoryBannerModel fills its images.
 */
package com.dralalio.app.android.ui.page.shopping.category;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 时尚穿搭活动图片model
 */

public class GoodsCategoryImage extends CYZSModel {
    public String image;
    public int width;
    public int height;
    public String link;
    public String name;
    public String description;
    public String advertisementId;

    public static GoodsCategoryImage parseObjectFromJSON(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        GoodsCategoryImage goodsCategoryImage = new GoodsCategoryImage();

        // opt lookups never throw. A missing string falls back to a default, and a missing or
        // non-numeric width or height becomes 0.
        goodsCategoryImage.image = jsonObject.optString("image");
        goodsCategoryImage.width = jsonObject.optInt("width");
        goodsCategoryImage.height = jsonObject.optInt("height");
        goodsCategoryImage.link = jsonObject.optString("link");
        goodsCategoryImage.name = jsonObject.optString("name");
        goodsCategoryImage.description = jsonObject.optString("description");
        goodsCategoryImage.advertisementId = jsonObject.optString("advertisementId");

        return goodsCategoryImage;
    }

    public static ArrayList<GoodsCategoryImage> parseListFromJSON(JSONObject jsonObject) {
        // Null input gives null. An empty object gives an empty list.
        if (jsonObject == null) return null;
        ArrayList<GoodsCategoryImage> result = new ArrayList<>();

        for (String key : CollectionUtils.toList(jsonObject.keys())) {
            // A value that is not an object gives null here and is skipped below. The order
            // follows the key iteration.
            JSONObject imageObjectJson = jsonObject.optJSONObject(key);
            GoodsCategoryImage image = parseObjectFromJSON(imageObjectJson);

            if (image == null) continue;
            result.add(image);
        }

        return result;
    }
}
