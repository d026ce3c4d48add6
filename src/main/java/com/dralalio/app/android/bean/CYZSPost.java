/*
 * Forum post bean that is both parsed from JSON and stored as an ORMLite table row, one row per
 * post per list type. parseToList walks a page of posts keyed by position, parses each with
 * parseToObject, and stamps a serverOrder so rows can be sorted across pages.
 */
package com.dralalio.app.android.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@DatabaseTable
public class CYZSPost {

    /**
     * List types a post can be loaded for. The value is stored in type and also folded into the
     * row id.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_REFINED = 2;
    public static final int TYPE_MY = 3;
    public static final int TYPE_CHANEEL = 4;
    public static final int TYPE_TOP_10 = 5;
    public static final int TYPE_BOARD = 6;

    public static final String SORT_PARAM = "serverOrder";
    public static final String SORT_TYPE = "type";

    @DatabaseField
    public String threadId;
    @DatabaseField
    public String userId;
    @DatabaseField
    public String title;
    public List<CYZSImage> images;
    @DatabaseField
    public String content;
    @DatabaseField
    public String username;
    @DatabaseField
    public int updateTime;
    @DatabaseField
    public int clickCount;
    @DatabaseField
    public int replyCount;
    @DatabaseField
    public int likeCount;
    @DatabaseField
    public boolean isHot;
    @DatabaseField
    public boolean isRefined;
    @DatabaseField
    public boolean isLocked;
    @DatabaseField
    public boolean isOnTop;
    @DatabaseField
    public boolean hasVideo;
    @DatabaseField
    public boolean isReplied;
    @DatabaseField
    public int threadType;

    /**
     * Raw JSON text of the images object, kept because the images list itself is not a database
     * field.
     */
    @DatabaseField
    public String postImagesJson;
    /**
     * Defaults to TYPE_ALL, but parseToObject always overwrites it with its argument.
     */
    @DatabaseField
    public int type = TYPE_ALL;

    /**
     * 排序用的的参数
     */
    @DatabaseField
    public int serverOrder;

    @DatabaseField
    public boolean isPriority;

    public CYZSBoard board;

    /**
     * Primary key built from threadId and type, so the same thread can be stored once per list
     * type.
     */
    @DatabaseField(id = true)
    public String id;

    public static CYZSPost parseToObject(JSONObject objectJson, int type) {

        if (objectJson == null) {
            return null;
        }

        CYZSPost post = new CYZSPost();
        post.threadId = objectJson.optString("threadId");
        post.userId = objectJson.optString("userId");
        post.title = objectJson.optString("title");

        JSONObject imageObj = objectJson.optJSONObject("images");
        post.images = CYZSImage.parseListFromJSON(imageObj);
        if (imageObj != null) {
            post.postImagesJson = imageObj.toString();
        }

        post.content = objectJson.optString("content");
        post.username = objectJson.optString("username");
        post.updateTime = objectJson.optInt("updateTime");
        post.clickCount = objectJson.optInt("clickCount");
        post.replyCount = objectJson.optInt("replyCount");
        // The JSON key is praiseCount, but the value is stored under likeCount.
        post.likeCount = objectJson.optInt("praiseCount");
        // These flags arrive as numbers and are true only for exactly 1. isReplied below is
        // instead read as a JSON boolean.
        post.isHot = objectJson.optInt("isHot") == 1 ? true : false;
        post.isRefined = objectJson.optInt("isRefined") == 1 ? true : false;
        post.isLocked = objectJson.optInt("isLocked") == 1 ? true : false;
        post.isOnTop = objectJson.optInt("isOnTop") == 1 ? true : false;
        post.hasVideo = objectJson.optInt("hasVideo") == 1;
        post.isReplied = objectJson.optBoolean("isReplied");
        post.threadType = objectJson.optInt("type");
        post.type = type;
        // Example: threadId "508" with TYPE_REFINED (2) gives id "5082".
        post.id = post.threadId + String.valueOf(type);
        // board stays null when the key is absent.
        if (objectJson.has("board")){
            post.board = CYZSBoard.parseToObject(objectJson.optJSONObject("board"));
        }
        post.isPriority = objectJson.optInt("isPriority") == 1 ? true : false;

        return post;
    }

    public static List<CYZSPost> parseToList(JSONObject objectJson, int pageNum, int type) {
        List<CYZSPost> posts = new ArrayList<>();
        if (objectJson != null) {
            Iterator<String> key = objectJson.keys();
            List<String> keys = CollectionUtils.toList(key);

            for (String s : keys) {
                JSONObject object = objectJson.optJSONObject(s);
                CYZSPost post = parseToObject(object, type);
                if (post != null) {
                    // Keys must be decimal integers, otherwise parseInt throws
                    // NumberFormatException. Each page counts as 20 slots, so key "3" on pageNum 2
                    // gives 3 + 2 * 20 = 43.
                    post.serverOrder = Integer.parseInt(s) + pageNum * 20;
                    posts.add(post);
                }
            }
        }
        return posts;
    }

    /**
     * Posts are equal when their threadIds match, regardless of type. The same thread from two
     * lists therefore compares equal even though the row ids differ.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof CYZSPost && threadId.equals(((CYZSPost) o).threadId);
    }
}
