/*
 * Parses one topic record from a single JSON object: id, name, remark, brief, image with its size,
 * and a share link.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class FashionTopic {

    public String topicId;
    public String name;
    public String remark;
    public String brief;
    public String image;
    public String shareLink;
    public int width;
    public int height;

    public static FashionTopic parseJsonToObj(JSONObject jsonObject){
        // Null yields null. Any missing key becomes an empty string or 0 through optString and
        // optInt, so the string fields of a parsed object are never null.
        if (jsonObject == null) return null;
        FashionTopic fashionTopic = new FashionTopic();
        fashionTopic.topicId = jsonObject.optString("topicId");
        fashionTopic.name = jsonObject.optString("name");
        fashionTopic.remark = jsonObject.optString("remark");
        fashionTopic.brief = jsonObject.optString("brief");
        fashionTopic.image = jsonObject.optString("image");
        fashionTopic.width = jsonObject.optInt("width");
        fashionTopic.height = jsonObject.optInt("height");
        fashionTopic.shareLink = jsonObject.optString("shareLink");

        return fashionTopic;
    }
}
