/*
 * Builds a ForumHomeThread from its JSON object. Scalar fields are copied with the opt getters,
 * talents go through CYZSTalent.parseToList, and each object entry of the keyed replyList becomes
 * a Reply. Each call returns a new object and keeps no state.
 */
package com.dralalio.app.android.bean.forumhome;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A thread card of the forum home. tabSwitch bits (StringUtils.isBitSet): 2 shows the read count,
 * 3 the end time, 4 the author. isPriority above 0 draws it as a plain thread row.
 */
public class ForumHomeThread {

    public String threadId;
    public String title;
    public CYZSImage image;
    public String tabName;
    public int tabSwitch;
    public int isPriority;
    public int readCount;
    public int createTime;
    public boolean isEnd;
    public long endTime;
    public String avatar;
    public String username;
    public List<CYZSTalent> talents;
    public List<Reply> replyList;

    /**
     * A null object gives null; a missing field gives an empty string or 0 rather than an
     * exception.
     */
    public static ForumHomeThread parseJsonToObj(JSONObject json) {
        if (json == null) {
            return null;
        }
        ForumHomeThread thread = new ForumHomeThread();
        thread.threadId = json.optString("threadId");
        thread.title = json.optString("title");
        thread.image = CYZSImage.parseObjectFromJSON(json.optJSONObject("image"));
        thread.tabName = json.optString("tabName");
        thread.tabSwitch = json.optInt("tabSwitch");
        thread.isPriority = json.optInt("isPriority");
        thread.readCount = json.optInt("readCount");
        thread.createTime = json.optInt("createTime");
        // isEnd is true only for the value 1; 0, 2 or a missing field all read as false.
        thread.isEnd = json.optInt("isEnd") == 1;
        thread.endTime = json.optLong("endTime");
        thread.avatar = json.optString("avatar");
        thread.username = json.optString("username");
        thread.talents = CYZSTalent.parseToList(json.optJSONObject("talents"));
        // replyList is never null after parsing; it stays empty when the field is absent or not an
        // object.
        thread.replyList = new ArrayList<>();
        JSONObject replies = json.optJSONObject("replyList");
        if (replies != null) {
            for (String key : CollectionUtils.toList(replies.keys())) {
                JSONObject replyJson = replies.optJSONObject(key);
                // Entries that are not objects are skipped rather than added as empty replies.
                if (replyJson != null) {
                    Reply reply = new Reply();
                    reply.avatar = replyJson.optString("avatar");
                    reply.content = replyJson.optString("content");
                    thread.replyList.add(reply);
                }
            }
        }
        return thread;
    }

    /** A reply shown under the thread card. */
    public static class Reply {
        /**
         * Both fields are filled with optString, so either may be an empty string when the reply
         * object lacks it.
         */
        public String avatar;
        public String content;
    }
}
