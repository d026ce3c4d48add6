/*
 * Parses image entries, each with a numeric id, from a JSON object whose values are the entries.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TagListModel {
    private int    id;
    private String image;

    /**
     * Null input gives null; a missing id becomes 0 and a missing image an empty string.
     */
    public static TagListModel parseObjectFromJson(JSONObject data) {
        if (data == null) {
            return null;
        }
        TagListModel result = new TagListModel();
        result.id = data.optInt("id");
        result.image = data.optString("image");
        return result;
    }

    /**
     * Returns an empty list, not null, for null input. Values that are not objects make
     * parseObjectFromJson return null and are skipped.
     */
    public static List<TagListModel> parseListFromJson(JSONObject data) {
        List<TagListModel> result = new ArrayList<TagListModel>();
        if (data == null) {
            return result;
        }
        List<String> keys = CollectionUtils.toList(data.keys());
        int length = keys.size();
        TagListModel item = null;
        for (int i = 0; i < length; i++) {
            item = parseObjectFromJson(data.optJSONObject(keys.get(i)));
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
