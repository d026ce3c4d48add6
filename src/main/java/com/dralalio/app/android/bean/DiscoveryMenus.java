/*
 * Turns the discovery page's menu JSON into two entry links plus a list of media entries.
 * parseJsonToObj first reads the links, then walks the keyed "mediaList" object and hands each
 * value to Media.parseJsonToObj. A null input yields null rather than an empty object.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 发现页菜单数据，主要解析各入口链接
 */
public class DiscoveryMenus {
    public String businessUserTopLink; //商家上榜入口链接
    public String checkInLink;   //在这里签到链接
    public ArrayList<Media> mediaList = new ArrayList<Media> ();

    public static DiscoveryMenus parseJsonToObj(JSONObject jsonObj) {
        if (jsonObj == null) return null;
        DiscoveryMenus discoveryMenus = new DiscoveryMenus();
        discoveryMenus.businessUserTopLink = jsonObj.optString("businessUserTopLink");
        discoveryMenus.checkInLink = jsonObj.optString("checkInLink");
        JSONObject mediaListJson = jsonObj.optJSONObject("mediaList");
        if (mediaListJson != null) {
            // mediaList arrives as an object keyed by names, not as an array. Values that are not
            // JSON objects give null from optJSONObject and are dropped by the null check below,
            // so the list holds only parsed entries, in key iteration order.
            for (String key : CollectionUtils.toList(mediaListJson.keys())) {
                JSONObject mediaInfoJson = mediaListJson.optJSONObject(key);
                Media media = Media.parseJsonToObj(mediaInfoJson);
                if (media != null) {
                    discoveryMenus.mediaList.add(media);
                }
            }
        }
        return discoveryMenus;
    }

    public static class Media {
        public String tabName;
        public int height;
        public String mediaId;
        public int type;
        public String image;
        public int width;
        public String jumpLink;

        public static Media parseJsonToObj(JSONObject jsonObj) {
            if (jsonObj == null) return null;
            Media discoveryMenusMedia = new Media();
            discoveryMenusMedia.mediaId = jsonObj.optString("mediaId");
            discoveryMenusMedia.type = jsonObj.optInt("type");
            discoveryMenusMedia.image = jsonObj.optString("image");
            discoveryMenusMedia.width = jsonObj.optInt("width");
            discoveryMenusMedia.height = jsonObj.optInt("height");
            discoveryMenusMedia.jumpLink = jsonObj.optString("jumpLink");
            discoveryMenusMedia.tabName = jsonObj.optString("tabName");
            return discoveryMenusMedia;
        }
    }
}
