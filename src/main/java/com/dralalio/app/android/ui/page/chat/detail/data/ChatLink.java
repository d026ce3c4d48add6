/*
 * Maps JSON objects to title and link pairs, either one at a time or from each value of an object
 * keyed by arbitrary names.
 */
package com.dralalio.app.android.ui.page.chat.detail.data;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class ChatLink {
    public String title;

    public String link;

    public static ChatLink fromJson(JSONObject json) {
        if (json == null) return null;

        ChatLink link = new ChatLink();

        link.title = json.optString("title");
        link.link = json.optString("link");

        return link;
    }

    /**
     * Never returns null: a null object yields an empty list, and any value that is not a JSON
     * object makes fromJson return null and is skipped.
     */
    public static ArrayList<ChatLink> listFromJson(JSONObject json) {
        ArrayList<ChatLink> list = new ArrayList<ChatLink>();

        if (json == null) return list;

        Iterator<String> keys = json.keys();
        ArrayList<String> keyList = CollectionUtils.toList(keys);

        for (String key : keyList) {
            ChatLink link = fromJson(json.optJSONObject(key));
            if (link != null) {
                list.add(link);
            }
        }

        return list;
    }
}
