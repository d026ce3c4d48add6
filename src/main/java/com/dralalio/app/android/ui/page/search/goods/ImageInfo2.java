/*
 * Parses image descriptions from JSON. fromJson reads one object's image URL, size and name, and
 * fromJsonArray walks every key of a JSON object and parses each value that is itself an object.
 */
package com.dralalio.app.android.ui.page.search.goods;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ImageInfo2 {
    public String imageUrl;
    public int width;
    public int height;
    public String name;

    public static ImageInfo2 fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ImageInfo2 imageInfo2 = new ImageInfo2();
        // The opt getters return defaults instead of throwing, so an object with missing fields
        // still yields an instance.
        imageInfo2.imageUrl = jsonObject.optString("image");
        imageInfo2.width = jsonObject.optInt("width");
        imageInfo2.height = jsonObject.optInt("height");
        imageInfo2.name = jsonObject.optString("name");
        return imageInfo2;
    }

    public static ArrayList<ImageInfo2> fromJsonArray(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ArrayList<ImageInfo2> imageInfo2s = new ArrayList<ImageInfo2>();
        List<String> names = CollectionUtils.toList(jsonObject.keys());
        for (String name : names) {
            // A value that is not a JSON object gives null here, and fromJson returns null for it,
            // so the value is skipped rather than added.
            JSONObject imageObject = jsonObject.optJSONObject(name);
            ImageInfo2 imageInfo2 = fromJson(imageObject);
            if (imageInfo2 != null) {
                imageInfo2s.add(imageInfo2);
            }
        }
        return imageInfo2s;
    }
}
