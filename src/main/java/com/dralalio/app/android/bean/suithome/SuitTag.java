/*
 * Builds SuitTag objects from a JSON object whose values are themselves objects. The outer keys
 * are only used to look up the values, and each tag takes just tagId and tagName. Null input
 * yields null, while an object with no usable entries yields an empty list.
 */
package com.dralalio.app.android.bean.suithome;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SuitTag {
    public String tagId;
    public String tagName;

    public static ArrayList<SuitTag> parseJsonToList(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        ArrayList<SuitTag> list = new ArrayList<>();
        // The key iterator is copied into a list before the loop, which then runs over that copy.
        List<String> keys = CollectionUtils.toList(jsonObject.keys());
        for (String key : keys) {
            JSONObject json = jsonObject.optJSONObject(key);
            // Values that are not JSON objects are skipped, so the result can be shorter than the
            // key count. For example, {"a":{"tagId":"1"},"b":5} yields one tag.
            if (json == null) continue;
            SuitTag tag = new SuitTag();
            tag.tagId = json.optString("tagId");
            tag.tagName = json.optString("tagName");
            list.add(tag);
        }
        return list;
    }
}
