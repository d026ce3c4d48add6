/*
 * Maps a category JSON object to its id, name and post count, returning null for null input;
 * absent numbers read as 0.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class CYZSCategory {

    public int categoryId;
    public String name;
    public int count;//当前分类的帖子数

    public static CYZSCategory parseCYZSCategoryFromJson(JSONObject json) {
        CYZSCategory cyzsCategory = null;
        if (json != null) {
            cyzsCategory = new CYZSCategory();
            cyzsCategory.categoryId = json.optInt("categoryId");//分类id
            cyzsCategory.name = json.optString("name");//分类名称
            cyzsCategory.count = json.optInt("count");//分类的帖子总数
        }
        return cyzsCategory;
    }
}
