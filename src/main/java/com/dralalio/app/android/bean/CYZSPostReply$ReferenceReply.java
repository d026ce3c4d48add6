/*
 * Parses the quoted reply shown inside a forum reply. Null and empty objects both give null, so a
 * reply with an empty "referenceReply" object ends up with no reference.
 */
package com.dralalio.app.android.bean;

import java.util.ArrayList;

import org.json.JSONObject;

public class CYZSPostReply$ReferenceReply {
    public String userId;
    public String avatarLink;
    public String username;
    public int userType;
    public String content;
    public int floor;
    public CYZSVideo video;

    public ArrayList<CYZSImage> images;

    /**
     * Not read by parseToObject, so it starts false.
     */
    public boolean isOpen;

    public static CYZSPostReply$ReferenceReply parseToObject(JSONObject objectJson) {
        if (objectJson == null || objectJson.length() <= 0) {
            return null;
        }

        CYZSPostReply$ReferenceReply reply = new CYZSPostReply$ReferenceReply();
        reply.userId = objectJson.optString("userId");
        reply.avatarLink = objectJson.optString("avatarLink");
        reply.username = objectJson.optString("username");
        reply.userType = objectJson.optInt("userType");
        reply.content = objectJson.optString("content");
        reply.floor = objectJson.optInt("floor");
        // Images and video go to their own bean parsers, which receive null when the key is
        // missing or not an object.
        reply.images = CYZSImage.parseListFromJSON(objectJson.optJSONObject("images"));
        reply.video = CYZSVideo.parseObjectFromJson(objectJson.optJSONObject("video"));

        return reply;
    }
}
