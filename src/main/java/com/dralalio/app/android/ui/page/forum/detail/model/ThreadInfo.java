/*
 * Thread detail model, filled by parseJson from an org.json object. Missing keys fall to the opt
 * defaults: "" for strings and 0 for numbers. Flags sent as ints become booleans only when exactly
 * 1. It doubles as the article title row, and its body, replyCount, type, isReplied and
 * showAllComment drive how ForumPostDetailAdapterModel builds the body and reply rows. Column and
 * Tag are nested models with their own static parsers that never return null.
 */
package com.dralalio.app.android.ui.page.forum.detail.model;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSShareModel;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.bean.post.PostBody;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ThreadInfo extends CYZSModel {

    /*
    所属板块的ID
     */
    public String boardId;

    /*
    所属板块名称
     */
    public String name;
    /*
    帖子标题
     */
    public String title;

    public String shareLink;

    /*
    发帖用户的昵称
     */
    public String username;
    /*
    帖子是否锁定
     */
    public int isLocked;
    /*
    帖子总浏览量
     */
    public int clickCount;

    /**
     * Used by convertReplyList both for the empty-thread placeholder and the "全部评论(N)" header.
     */
    public int replyCount;

    public long userId;

    public String avatarLink;

    public boolean operationEnable;

    public boolean isOnTop;

    public boolean isRefined;

    /**
     * Value 1 makes convertReplyList hide replies behind a placeholder unless isReplied is true.
     */
    public int type;

    public boolean isReplied;

    public boolean isHot;

    public boolean hasVideo;

    public int recordCount;

    public boolean isCollected;

    public boolean hasCollected;

    public boolean hasPraised;

    public long time;

    public String avatar;

    public List<CYZSTalent> talents;

    /**
     * convertThreadInfo iterates this directly, so it must be non-null before that call.
     */
    public List<PostBody> body;

    public int userType;

    public int brandAuth;

    public String replyId;

    public int praiseCount;

    public int collectCount;

    public CYZSShareModel shareInfo;

    /**
     * Not assigned by parseJson; convertThreadInfo copies whatever it holds into the Source row.
     */
    public List<Tag> tags;

    public Column column;

    /**
     * Not assigned by parseJson; it becomes the Source row's title.
     */
    public String source;

    public String tabName;

    public String tabLink;

    /**
     * Not assigned by parseJson; convertReplyList copies it into placeholder and header rows, and
     * the adapter shows the "view all" link unless it is 1.
     */
    public int showAllComment;

    public CYZSImage coverImage;

    /**
     * A null object leaves every field unchanged. Otherwise each field listed below is
     * overwritten, even when its key is absent.
     */
    public void parseJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            // Board id and name keep their old values when the "board" object is missing.
            JSONObject board = jsonObject.optJSONObject("board");
            if (board != null) {
                boardId = board.optString("boardId");
                name = board.optString("name");
            }
            title = jsonObject.optString("title");
            shareLink = jsonObject.optString("shareLink");
            username = jsonObject.optString("username");
            isLocked = jsonObject.optInt("isLocked");
            clickCount = jsonObject.optInt("clickCount");
            replyCount = jsonObject.optInt("replyCount");
            userId = jsonObject.optLong("userId");
            avatarLink = jsonObject.optString("avatarLink");
            // Any value other than 1, including 2 or a missing key, reads as false.
            operationEnable = jsonObject.optInt("operationEnable") == 1;
            isOnTop = jsonObject.optInt("isOnTop") == 1;
            isRefined = jsonObject.optInt("isRefined") == 1;
            type = jsonObject.optInt("type");
            isReplied = jsonObject.optInt("isReplied") == 1;
            isHot = jsonObject.optInt("isHot") == 1;
            hasVideo = jsonObject.optInt("hasVideo") == 1;
            recordCount = jsonObject.optInt("recordCount");
            isCollected = jsonObject.optInt("isCollected") == 1;
            hasCollected = jsonObject.optInt("hasCollected") == 1;
            hasPraised = jsonObject.optInt("hasPraised") == 1;
            time = jsonObject.optLong("time");
            avatar = jsonObject.optString("avatar");
            talents = CYZSTalent.parseToList(jsonObject.optJSONObject("talents"));
            body = PostBody.parseToList(jsonObject.optJSONObject("body"));

            userType = jsonObject.optInt("userType");
            brandAuth = jsonObject.optInt("brandAuth");
            // A missing or non-numeric replyId yields "0", not an empty string.
            replyId = jsonObject.optLong("replyId") + "";
            praiseCount = jsonObject.optInt("praiseCount");
            collectCount = jsonObject.optInt("collectCount");


            shareInfo = CYZSShareModel.parseObjectFromJSON(jsonObject.optJSONObject("shareInfo"));

            tabName = jsonObject.optString("tabName");
            tabLink = jsonObject.optString("tabLink");
            coverImage = CYZSImage.parseObjectFromJSON(jsonObject.optJSONObject("coverImage"));

        }
    }

    public static class Column extends CYZSModel {

        public String title;

        public String description;

        public String link;

        public CYZSImage image;

        public int readCount;

        /**
         * A null object yields a Column with default fields instead of null.
         */
        public static Column parseObjectFromJson(JSONObject jsonObject) {
            Column column = new Column();
            if (jsonObject != null) {
                column.title = jsonObject.optString("title");
                column.description = jsonObject.optString("description");
                column.link = jsonObject.optString("link");
                column.image = CYZSImage.parseObjectFromJSON(jsonObject.optJSONObject("image"));
                column.readCount = jsonObject.optInt("readCount");
            }
            return column;
        }

    }

    public static class Tag extends CYZSModel {

        public String tag;

        public String link;

        /**
         * A null object yields a Tag with null fields instead of null.
         */
        public static Tag parseObjectFromJson(JSONObject jsonObject) {
            Tag tag = new Tag();
            if (jsonObject != null) {
                tag.tag = jsonObject.optString("tag");
                tag.link = jsonObject.optString("link");
            }
            return tag;
        }

        /**
         * Tags arrive as values of a JSON object, not an array. A value that isn't an object
         * parses to an empty Tag, so the list keeps one entry per key.
         */
        public static ArrayList<Tag> parseListFromJSON(JSONObject jsonObject) {
            ArrayList<Tag> data = new ArrayList<Tag>();
            for (String key : CollectionUtils.toList(jsonObject.keys())) {
                data.add(parseObjectFromJson(jsonObject.optJSONObject(key)));
            }
            return data;
        }

    }
}
