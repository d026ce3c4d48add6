/*
 * Holds one fashion topic parsed from JSON and lets follow widgets read and toggle its collected
 * state. fromJson maps each field from its JSON key, where a missing key becomes optString's empty
 * string or optInt's 0, and it also parses an optional nested mediaList object. listFromJson
 * applies fromJson to each value of a keyed object. The Followable methods map the id and follow
 * state onto topicId and collected, and setFollow keeps collectCount in step.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.widget.follow.Followable;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class FashionTopic implements Followable {
    public String topicId;
    public String name;
    public String remark;
    public String brief;
    public String image;
    public int width;
    public int height;
    public String shareLink;
    public boolean collected;
    public int collectCount;
    public int mediaCount;
    public int updateCount;
    public String link;
    public String moreLink;
    /**
     * Raw text of the mediaList object as received; stays null when the JSON has no mediaList
     * object.
     */
    public String mediaListJson;
    /**
     * Never null after fromJson; it stays empty when mediaList is absent or is not an object.
     */
    public ArrayList<FashionMediaModel> mediaList;
    public int sortIndex = 0;

    public static FashionTopic fromJson(final JSONObject companySuitJson) {
        if (companySuitJson == null) {
            return null;
        }

        FashionTopic topic = new FashionTopic();
        topic.topicId = companySuitJson.optString("topicId");
        topic.name = companySuitJson.optString("name");
        topic.remark = companySuitJson.optString("remark");
        topic.brief = companySuitJson.optString("brief");
        topic.image = companySuitJson.optString("image");
        topic.width = companySuitJson.optInt("width");
        topic.height = companySuitJson.optInt("height");
        topic.shareLink = companySuitJson.optString("shareLink");
        // isCollected is read as an int and only exactly 1 counts as collected, so 0, a missing
        // key or 2 all give false.
        topic.collected = companySuitJson.optInt("isCollected") == 1;
        topic.collectCount = companySuitJson.optInt("collectCount");
        topic.mediaCount = companySuitJson.optInt("mediaCount");
        topic.updateCount = companySuitJson.optInt("updateCount");
        topic.link = companySuitJson.optString("link");
        topic.moreLink = companySuitJson.optString("moreLink");
        topic.mediaList = new ArrayList<>();
        if (companySuitJson.has("mediaList")) {
            // optJSONObject gives null when mediaList holds an array or any other non-object
            // value, and that leaves mediaList empty.
            final JSONObject mediaListJson = companySuitJson.optJSONObject("mediaList");
            if (mediaListJson != null) {
                topic.mediaListJson = mediaListJson.toString();
                topic.mediaList.addAll(FashionMediaModel.parseListFromJSON(mediaListJson, null, 0));
            }
        }
        return topic;
    }

    /**
     * Parses each key's value as a topic and skips values that are not objects, since those give
     * null. The list follows the key order of the JSONObject, and a null json gives an empty list.
     */
    public static ArrayList<FashionTopic> listFromJson(final JSONObject json) {
        ArrayList<FashionTopic> list = new ArrayList<>();
        if (json != null) {
            Iterator<String> keys = json.keys();
            List<String> realKeys = CollectionUtils.toList(keys);
            for (String key : realKeys) {
                FashionTopic topic = fromJson(json.optJSONObject(key));
                if (topic != null) {
                    list.add(topic);
                }
            }
        }
        return list;
    }

    @Override
    public String getId() {
        return topicId;
    }

    @Override
    public boolean isFollow() {
        return collected;
    }

    /**
     * Moves collectCount by one in the direction of follow without checking the previous state, so
     * calling setFollow(true) twice adds 2.
     */
    @Override
    public void setFollow(final boolean follow) {
        this.collected = follow;
        if (follow) {
            this.collectCount++;
        } else {
            this.collectCount--;
        }
    }
}
