/*
 * Maps image entries from JSON onto plain public fields: parseObjectFromJSON fills one object, and
 * parseListFromJSON applies it to every value of a keyed JSON object.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class CYZSFollowImage {

    public String image;
    public int width;
    public int height;
    public String link;
    public String title;
    public String userId;
    public String suitId;

    /**
     * mediaId: 悦单ID
     */
    public String mediaId;

    /**
     * Missing string keys become empty strings through optString and missing numbers become 0;
     * only a null json gives null.
     */
    public static CYZSFollowImage parseObjectFromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        CYZSFollowImage image = new CYZSFollowImage();
        image.image = json.optString("image");
        image.width = json.optInt("width");
        image.height = json.optInt("height");
        image.link = json.optString("link");
        image.title = json.optString("title");
        image.userId = json.optString("userId");
        image.suitId = json.optString("suitId");
        image.mediaId = json.optString("mediaId");

        return image;
    }

    /**
     * A null json returns null, not an empty list; values that are not JSON objects are dropped
     * because they parse to null.
     */
    public static ArrayList<CYZSFollowImage> parseListFromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        ArrayList<CYZSFollowImage> list = new ArrayList<CYZSFollowImage>();
        for (String key : CollectionUtils.toList(json.keys())) {
            CYZSFollowImage image = CYZSFollowImage.parseObjectFromJSON(json.optJSONObject(key));
            if (image != null) {
                list.add(image);
            }
        }
        return list;
    }

}
