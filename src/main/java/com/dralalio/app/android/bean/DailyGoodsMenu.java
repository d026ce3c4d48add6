/*
 * Parses menu entries with id, image and its size, name and link from JSON. Entries are read one
 * object at a time or from all values of a keyed container object.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DailyGoodsMenu {

    public String menuId;
    public String image;
    public int width;
    public int height;
    public String name;
    public String link;

    /**
     * Every field uses an opt call, so absent keys give an empty string or 0 instead of an
     * exception. Only a null object yields null.
     */
    public static DailyGoodsMenu parseJsonToObj(JSONObject jsonObject){
        if (jsonObject == null) return null;
        DailyGoodsMenu dailyGoodsMenu = new DailyGoodsMenu();
        dailyGoodsMenu.menuId = jsonObject.optString("menuId");
        dailyGoodsMenu.image = jsonObject.optString("image");
        dailyGoodsMenu.width = jsonObject.optInt("width");
        dailyGoodsMenu.height = jsonObject.optInt("height");
        dailyGoodsMenu.name = jsonObject.optString("name");
        dailyGoodsMenu.link = jsonObject.optString("link");

        return dailyGoodsMenu;
    }

    /**
     * Null input gives null, while an empty container gives an empty list. Values that are not
     * objects are dropped.
     */
    public static List<DailyGoodsMenu> parseJsonToList(JSONObject jsonObject){
        if (jsonObject == null) return null;
        List<DailyGoodsMenu> dailyGoodsMenuList = new ArrayList<>();
        List<String> keys = CollectionUtils.toList(jsonObject.keys());
        for (String key : keys){
            DailyGoodsMenu obj = parseJsonToObj(jsonObject.optJSONObject(key));
            if (obj != null) dailyGoodsMenuList.add(obj);
        }
        return dailyGoodsMenuList;
    }
}
