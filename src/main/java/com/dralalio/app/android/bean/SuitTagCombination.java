/*
 * Builds a keyword-and-tags combination from one JSON object. keypoint is copied only when
 * present, and each object value under "tags" becomes a SuitTag parsed with TYPE_ALL.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 套装标签与关键字组合
 *
 */
public class SuitTagCombination {
    public String keypoint;//关键字
    public ArrayList<SuitTag> tagList = new ArrayList<SuitTag>();//标签列表

    /**
     * Returns null only for null input. Otherwise it returns a combination, possibly with a null
     * keypoint and an empty tag list.
     */
    public static SuitTagCombination parseSingleData(JSONObject object){
        if(object == null){
            return null;
        }
        SuitTagCombination combination = new SuitTagCombination();
        if(object.has("keypoint")){
            combination.keypoint = object.optString("keypoint");
        }

        JSONObject tags = object.optJSONObject("tags");
        if(tags != null){
            // Tag order follows whatever order the JSON object's keys iterate in.
            Iterable<String> iterable = CollectionUtils.toList(tags.keys());
            for(String key : iterable){
                JSONObject tagObject = tags.optJSONObject(key);
                // Entries that are not objects, and tags that fail to parse, are skipped silently.
                if(tagObject != null){
                    SuitTag tag = SuitTag.parseSingleTagData(tagObject, SuitTag.TYPE_ALL, false);
                    if(tag != null){
                        combination.tagList.add(tag);
                    }
                }
            }
        }
        return combination;
    }
}
