/*
 * Parses forum channel entries (id, image with size, type, name, link) from JSON. Entries are read
 * one at a time or from all values of a keyed object.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CYZSForumChannel {

    public int channelId;
    public String image;
    public int width;
    public int height;
    public int type;
    public String name;
    public String link;

    public static CYZSForumChannel parseToObject(JSONObject json){
        if (json == null) return null;
        CYZSForumChannel forumChannel = new CYZSForumChannel();
        forumChannel.channelId = json.optInt("channelId");
        forumChannel.image = json.optString("image");
        forumChannel.width = json.optInt("width");
        forumChannel.height = json.optInt("height");
        // name is set only when the key exists, so a missing name stays null. The other string
        // fields become an empty string when absent.
        if (json.has("name")) {
            forumChannel.name = json.optString("name");
        }
        forumChannel.link = json.optString("link");
        forumChannel.type = json.optInt("type");
        return forumChannel;
    }

    /**
     * Null input gives an empty list rather than null. Values that are not JSON objects are
     * skipped.
     */
    public static List<CYZSForumChannel> parseToList(JSONObject json){
        List<CYZSForumChannel> cyzsForumChannelList = new ArrayList<>();
        if (json == null) return cyzsForumChannelList;
        List<String> keys = CollectionUtils.toList(json.keys());
        for (String key : keys){
            CYZSForumChannel channel = parseToObject(json.optJSONObject(key));
            if (channel != null) cyzsForumChannelList.add(channel);
        }
        return cyzsForumChannelList;
    }
}
