/*
 * Builds a brand record from a JSON object; parse returns null for a null object, and otherwise
 * any missing string field becomes empty and a missing brandAuth becomes 0.
 */
package com.dralalio.app.android.ui.page.search.goods;

import org.json.JSONObject;

/**
 * 品牌信息
 */
public class BrandInfo {
    public String avatar;
    public String avatarLink;
    public String name;
    public int brandAuth;


    public static BrandInfo parse(JSONObject jsonObject) {

        if (jsonObject == null)
            return null;

        BrandInfo result = new BrandInfo();
        result.avatar = jsonObject.optString("avatar");
        result.avatarLink = jsonObject.optString("avatarLink");
        result.name = jsonObject.optString("name");
        result.brandAuth = jsonObject.optInt("brandAuth");
        return result;
    }
}
