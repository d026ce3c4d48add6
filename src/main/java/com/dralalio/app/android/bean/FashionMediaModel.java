/*
 * Media item model parsed from JSON. parseJsonToObj fills one item, and the two list methods apply
 * it to each entry of a JSON object or array, stamping every item with the same title and item
 * type given by the caller. isCollected, commentCount and canComment are never set by these
 * parsers and stay at false or 0.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
  * 逛话题->主图
  */
public class FashionMediaModel{

    public String mediaId;
    public String type;
    public String image;
    public int width;
    public int height;

    public String subject;
    public String link;
    public boolean hasVideo;
    public String topic;
    public String topicId;

    public int readCount;        // 阅读数
    public String description;  //简介

    /**
     * Defaults to 0; parseJsonToObj overwrites it with the itemType argument.
     */
    public int typeItem = 0; //item类型，头部，脚步，还是正文
    public String title;
    //用来 判断是否被收藏的前端标记变量
    public boolean isCollected;
    //评论数量
    public int commentCount;
    //是否可以评论
    public boolean canComment;


    /**
     * Returns null for null input; missing strings become "" and missing ints 0.
     */
    public static FashionMediaModel parseJsonToObj(JSONObject jsonObject, String title, int itemType) {
        if (jsonObject == null) {
            return null;
        }
        FashionMediaModel media = new FashionMediaModel();
        media.title = title;
        media.mediaId = jsonObject.optString("mediaId");
        media.type = jsonObject.optString("type");
        media.image = jsonObject.optString("image");
        media.width = jsonObject.optInt("width");
        media.height = jsonObject.optInt("height");
        media.subject = jsonObject.optString("subject");
        media.link = jsonObject.optString("link");
        // Only the integer 1 counts as true; a missing key, 0 or any other number gives false.
        media.hasVideo = jsonObject.optInt("hasVideo") == 1 ? true : false;
        media.topic = jsonObject.optString("topic");
        media.typeItem = itemType;
        media.topicId = jsonObject.optString("topicId");
        media.description = jsonObject.optString("description");
        media.readCount = jsonObject.optInt("readCount");
        return media;
    }

    public static ArrayList<FashionMediaModel> parseListFromJSON(JSONObject jsonObject,String title,int itemType) {
        ArrayList<FashionMediaModel> medias = new ArrayList<FashionMediaModel>();
        if (jsonObject != null) {
            // Items follow the object's key iteration order; values that are not JSON objects give
            // null from optJSONObject and are skipped.
            Iterable<String> keysIterable = CollectionUtils.toList(jsonObject.keys());
            for (String key : keysIterable) {
                JSONObject mediaObj = jsonObject.optJSONObject(key);
                final FashionMediaModel media = parseJsonToObj(mediaObj,title,itemType);
                if (media != null) {
                    medias.add(media);
                }
            }
        }
        return medias;
    }

    public static ArrayList<FashionMediaModel> parseListFromArray(JSONArray jsonArray,String title,int itemType) {
        ArrayList<FashionMediaModel> medias = new ArrayList<FashionMediaModel>();

        if (jsonArray != null) {

            for (int i = 0; i < jsonArray.length(); i++) {
                final FashionMediaModel media;
                // An element that is not a JSON object throws here; it is logged and skipped, and
                // the loop goes on with the next index.
                try {
                    media = parseJsonToObj(jsonArray.getJSONObject(i),title,itemType);
                    if (media != null) {
                        medias.add(media);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        return medias;
    }


}
