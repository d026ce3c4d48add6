/*
 * Holds one fashion topic parsed from a JSON object and builds lists of them. fromJSON copies the
 * scalar fields and parses the nested mediaList object into FashionMediaModel items. listFromJSON
 * walks every key of a container object, passes each value through fromJSON and drops entries that
 * yield null.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TopicInfo {
    public String topicId;
    public String name;
    public String remark;
    public String brief;

    public String image;
    public int width;
    public int height;
    public String shareLink;
    public boolean isCollected;
    public int collectCount;
    public int mediaCount;
    public int updateCount;
    public String link;
    public String moreLink;
    /**
     * Raw text of the mediaList object, kept alongside the parsed list; it stays null when that
     * key is missing or its value is not an object.
     */
    public String mediaListJson;
    public ArrayList<FashionMediaModel> mediaList;

    public int position = 0;

    /**
     * Returns null only for null input. Missing keys fall back to org.json defaults, an empty
     * string for text and 0 for numbers, so a partial object still gives a topic.
     */
    public static TopicInfo fromJSON(JSONObject jo) {
        TopicInfo topic = null;
        if (jo != null) {
            topic = new TopicInfo();
            topic.topicId = jo.optString("topicId");
            topic.name = jo.optString("name");
            topic.remark = jo.optString("remark");
            topic.brief = jo.optString("brief");
            topic.image = jo.optString("image");
            topic.width = jo.optInt("width");
            topic.height = jo.optInt("height");
            topic.shareLink = jo.optString("shareLink");
            // True only when the value is exactly 1; a missing key or any other number gives
            // false.
            topic.isCollected = (1 == jo.optInt("isCollected"));
            topic.collectCount = jo.optInt("collectCount");
            topic.mediaCount = jo.optInt("mediaCount");
            topic.updateCount = jo.optInt("updateCount");
            topic.link = jo.optString("link");
            topic.moreLink = jo.optString("moreLink");

            // The list is created before the key is checked, so a returned topic never has a null
            // mediaList, only an empty one when no media is present.
            topic.mediaList = new ArrayList<FashionMediaModel>();
            if (jo.has("mediaList")) {
                JSONObject mediaJson = jo.optJSONObject("mediaList");
                if (mediaJson != null) {
                    topic.mediaListJson = mediaJson.toString();
                    ArrayList<FashionMediaModel> list = FashionMediaModel.parseListFromJSON(mediaJson, null, 0);
                    topic.mediaList.addAll(list);
                }
            }
        }
        return topic;
    }

    /**
     * Never returns null. Keys are copied into a list first. A value that is not a JSON object
     * makes optJSONObject give null, then fromJSON gives null, and the entry is skipped; for
     * example {"a":{...},"b":5} yields one topic.
     */
    public static ArrayList<TopicInfo> listFromJSON(JSONObject jo) {
        ArrayList<TopicInfo> topicList = new ArrayList<TopicInfo>();
        if (jo != null) {
            List<String> keys = CollectionUtils.toList(jo.keys());
            for (String key : keys) {
                JSONObject item = jo.optJSONObject(key);
                TopicInfo topic = fromJSON(item);
                if (topic != null) {
                    topicList.add(topic);
                }
            }
        }

        return topicList;
    }
}
