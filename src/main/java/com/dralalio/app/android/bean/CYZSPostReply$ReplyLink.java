/*
 * Parses the links attached to a forum reply from a JSON object whose values are objects with name
 * and link.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CYZSPostReply$ReplyLink {
    public String name;
    public String link;

    /**
     * Never returns null: null input gives an empty list. Values that are not objects are skipped
     * because parseToObject receives null for them.
     */
    public static List<CYZSPostReply$ReplyLink> parseToList(JSONObject jsonObj){
        List<CYZSPostReply$ReplyLink> replyLinks = new ArrayList<>();
        if (jsonObj != null) {
            List<String> keys = CollectionUtils.toList(jsonObj.keys());
            for (String key : keys) {
                JSONObject valueObj = jsonObj.optJSONObject(key);
                CYZSPostReply$ReplyLink link = parseToObject(valueObj);
                if (link != null) {
                    replyLinks.add(link);
                }
            }
        }
        return replyLinks;
    }

    /**
     * A missing name or link becomes an empty string rather than null.
     */
    public static CYZSPostReply$ReplyLink parseToObject(JSONObject jsonObj){
        if (jsonObj == null) {
            return null;
        }

        CYZSPostReply$ReplyLink reply = new CYZSPostReply$ReplyLink();
        reply.name = jsonObj.optString("name");
        reply.link = jsonObj.optString("link");
        return reply;
    }
}
