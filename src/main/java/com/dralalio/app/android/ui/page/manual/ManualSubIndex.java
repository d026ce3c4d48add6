/*
 * Holds one sub-index entry read from JSON. parseSubIndexList walks every key of an object whose
 * values are entry objects, and parses each one with parseSubIndex.
 */
package com.dralalio.app.android.ui.page.manual;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.dralalio.common.util.CollectionUtils;

/**
 * Class Comment  : 单品搭配子索引
 */
public class ManualSubIndex {
    public String subIndexId;
    public String name;
    public String description;
    public String image;
    public int width;
    public int height;
    public String color;

    public static ManualSubIndex parseSubIndex(JSONObject data) {
        if (data == null) {
            // Null input gives null, which parseSubIndexList skips.
            return null;
        }
        ManualSubIndex index = new ManualSubIndex();
        // The opt getters return defaults for missing keys instead of throwing, so a partial
        // object still yields an entry.
        index.subIndexId = data.optString("subIndexId");
        index.name = data.optString("name");
        index.description = data.optString("description");
        index.image = data.optString("image");
        index.width = data.optInt("width");
        index.height = data.optInt("height");
        index.color = data.optString("color");
        return index;
    }

    public static List<ManualSubIndex> parseSubIndexList(JSONObject dataArray) {
        if (dataArray == null) {
            // Null input gives null, while an object with no keys gives an empty list.
            return null;
        }
        List<ManualSubIndex> subIndices = new ArrayList<>();
        List<String> keys = CollectionUtils.toList(dataArray.keys());
        for (String key : keys) {
            // A value that is not a JSON object gives null from optJSONObject and is dropped.
            ManualSubIndex item = parseSubIndex(dataArray.optJSONObject(key));
            if (item != null) {
                subIndices.add(item);
            }
        }
        return subIndices;
    }

}
