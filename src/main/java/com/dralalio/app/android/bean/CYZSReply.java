package com.dralalio.app.android.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A user's forum reply as listed on the user's pages: its text and time, and the thread it
 * answers.
 */
@DatabaseTable
public class CYZSReply {

    @DatabaseField(id = true)
    public String replyId;
    @DatabaseField
    public String content;
    @DatabaseField
    public int createTime;
    @DatabaseField
    public int serverOrder;
    /** The thread replied to; read from the "thread" object. */
    public CYZSPost thread;

    /**
     * Returns null for a null input.
     */
    public static CYZSReply parseToObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        CYZSReply reply = new CYZSReply();
        reply.replyId = json.optString("replyId");
        reply.content = json.optString("content");
        reply.createTime = json.optInt("createTime");
        reply.thread = CYZSPost.parseToObject(json.optJSONObject("thread"), 0);
        return reply;
    }

    /**
     * Parses replies keyed by position; the order on the server is key + pageNum * 20, as for
     * posts. Never returns null.
     */
    public static List<CYZSReply> parseToList(JSONObject json, int pageNum) {
        List<CYZSReply> replies = new ArrayList<>();
        if (json != null) {
            for (String key : CollectionUtils.toList(json.keys())) {
                CYZSReply reply = parseToObject(json.optJSONObject(key));
                if (reply != null) {
                    reply.serverOrder = Integer.parseInt(key) + pageNum * 20;
                    replies.add(reply);
                }
            }
        }
        return replies;
    }
}
