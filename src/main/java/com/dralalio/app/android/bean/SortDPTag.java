/*
 * Parses groups of popular tags. Each group has a name, an English name, a show-name flag and a
 * list of Tag entries built from its "list" object. At both levels, entries that are not objects
 * are skipped, and a null top-level object gives an empty list.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *
 * 热门标签
 */
public class SortDPTag {

    // 标签名称
    public String name;

    // 标签英文名称
    public String eName;

    // 是否显示名称
    public boolean isShowName = false;

    // 标签列表
    public List<Tag> tagList;

    /**
     *
     * 该主题下  所包含的标签对象
     */
    public static class Tag{

        public String tagId;
        public String name;
        public String image;
        public String link;

        static Tag parseFromJson(JSONObject json){
            if (json == null) { return null; }

            Tag tag = new Tag();
            tag.tagId = json.optString("tagId");
            tag.name = json.optString("name");
            tag.image = json.optString("image");
            tag.link = json.optString("link");

            return tag;
        }

    }

    /**
     * Returns an empty list, never null, so callers can iterate without a check.
     */
    public static List<SortDPTag> parseListFromJson(JSONObject json){

        List<SortDPTag> dpTagList = new ArrayList<>();

        if(json == null){
            return dpTagList;
        }

        // 解析数据
        List<String> keyList = CollectionUtils.toList(json.keys());
        for(String key : keyList){
           JSONObject object = json.optJSONObject(key);
            SortDPTag dptag = parseFromJson(object);
            if(dptag != null){
                dpTagList.add(dptag);
            }
        }

        return dpTagList;
    }

    public static SortDPTag parseFromJson(JSONObject json){

        if(json == null){
            return null;
        }

        SortDPTag tag = new SortDPTag();
        tag.name = json.optString("name");
        // The English name comes from the key "ENname".
        tag.eName = json.optString("ENname");
        // Only an exact 1 turns the flag on; a missing key or any other number leaves it false.
        tag.isShowName = (json.optInt("isShowName") == 1);

        // 解析标签列表
        tag.tagList = new ArrayList<>();
        // tagList is created before this check, so a group without "list" still has an empty,
        // non-null tagList.
        JSONObject jsonObject = json.optJSONObject("list");
        if (jsonObject == null) { return tag; }

        List<String> keyList = CollectionUtils.toList(jsonObject.keys());
        for(String key : keyList){

            JSONObject jsonObject_ = jsonObject.optJSONObject(key);

            Tag dpTag = Tag.parseFromJson(jsonObject_);
            if(dpTag != null){
                tag.tagList.add(dpTag);
            }

        }

        return tag;
    }



}
