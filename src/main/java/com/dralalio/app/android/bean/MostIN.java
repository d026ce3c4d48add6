/*
 * An image with its size, link and tags, parsed from JSON, with the tags read as SortDPTag.Tag
 * entries from a nested object. parseListFromJson builds a list from an object whose values are
 * entries and returns an empty list for null input.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MostIN {

    public String image;// 图片地址
    public int width;// 宽度
    public int height;// 高度
    public String link;// 入选链接
    public List<SortDPTag.Tag> tagList;// 标签列表


    /**
     * final ArrayList<MostIN> list = MostIN.parseListFromJson(data);
     */
    public static ArrayList<MostIN> parseListFromJson(JSONObject param) {
        // Values that are not objects parse to null and are skipped; key iteration order is kept.
        ArrayList<MostIN> list = new ArrayList<MostIN>();
        if (param != null) {
            List<String> listKeys = CollectionUtils.toList(param.keys());
            for (String key : listKeys) {
                MostIN item = MostIN.parseFromJson(param.optJSONObject(key));
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * Null gives null. tagList is always a new list, left empty when "tags" is missing or not an
     * object, so callers need no null check.
     */
    public static MostIN parseFromJson(JSONObject param) {
        if (param == null) {
            return null;
        }
        MostIN item = new MostIN();
        item.image = param.optString("image");
        item.width = param.optInt("width");
        item.height = param.optInt("height");
        item.link = param.optString("link");

        item.tagList =  new ArrayList<SortDPTag.Tag>(); 

        JSONObject tagsJson = param.optJSONObject("tags");
        if (tagsJson != null) {
            List<String> listKeys = CollectionUtils.toList(tagsJson.keys());
            for (String key : listKeys) {
            	// Each tag value goes through SortDPTag.Tag.parseFromJson; null results are
            	// dropped, and the nested object's key order is kept.
            	SortDPTag.Tag tag = SortDPTag.Tag.parseFromJson(tagsJson.optJSONObject(key));
                if (tag != null) {
                	item.tagList.add(tag);
                }
            }
        }
        
        return item;
    }


}
