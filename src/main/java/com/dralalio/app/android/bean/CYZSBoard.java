/*
 * Parses boards from JSON, each with a nested moderator list and an optional background image.
 * parseToList walks a keyed object and calls parseToObject for each value, which in turn uses
 * CYZSBoardModerator.parseToList and CYZSImage.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CYZSBoard {

    public String boardId;
    public String name;
    public String color;
    public String image;
    public String icon;
    public String description;
    public int replyCount;
    public int threadCount;
    public List<CYZSBoardModerator> moderators;
    public int updateCount;
    public String ruleLink;
    public CYZSImage backgroundImage;

    public static CYZSBoard parseToObject(JSONObject json) {
        CYZSBoard item = null;
        if (json != null) {
            item = new CYZSBoard();
            item.boardId = json.optString("boardId");
            item.name = json.optString("name");
            item.color = json.optString("color");
            item.image = json.optString("image");
            item.icon = json.optString("icon");
            item.description = json.optString("description");
            item.replyCount = json.optInt("replyCount");
            item.threadCount = json.optInt("threadCount");
            // CYZSBoardModerator.parseToList returns an empty list when the key is missing, so
            // moderators is never null after parsing.
            item.moderators = CYZSBoardModerator.parseToList(json.optJSONObject("moderatorList"));
            item.updateCount = json.optInt("updateCount");
            item.ruleLink = json.optString("ruleLink");
            // Without the key, backgroundImage stays null; with it, the optJSONObject result is
            // passed on even when it is null for a non-object value.
            if(json.has("backgroundImage")){
                item.backgroundImage = CYZSImage.parseObjectFromJSON(json.optJSONObject("backgroundImage"));
            }
        }
        return item;
    }

    /**
     * Unlike the advert and banner list parsers, this returns an empty list, never null, for null
     * input; non-object values are skipped.
     */
    public static List<CYZSBoard> parseToList(JSONObject json){
        List<CYZSBoard> list = new ArrayList<CYZSBoard>();
        if(json != null){
            for(String key : CollectionUtils.toList(json.keys())){
                CYZSBoard item = parseToObject(json.optJSONObject(key));
                if(item != null) list.add(item);
            }
        }
        return list;
    }
}
