/*
 * Parses banner data from a JSON object whose values are themselves objects under arbitrary keys.
 * Each value becomes a model with a title and a list of images, and GoodsCategoryImage parses that
 * list.
 */
package com.dralalio.app.android.ui.page.shopping.category;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 时尚穿搭活动幻灯片model
 */

public class GoodsCategoryBannerModel extends CYZSModel {
    public String title;
    public List<GoodsCategoryImage> images;

    public static GoodsCategoryBannerModel parseObjectFromJSON(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        GoodsCategoryBannerModel goodsCategoryBannerModel = new GoodsCategoryBannerModel();

        goodsCategoryBannerModel.title = jsonObject.optString("title");
        // images is read as a JSON object, not an array. When it is missing or is not an object,
        // the list is null.
        goodsCategoryBannerModel.images = GoodsCategoryImage.parseListFromJSON(jsonObject
                .optJSONObject("images"));

        return goodsCategoryBannerModel;
    }

    public static ArrayList<GoodsCategoryBannerModel> parseListFromJSON(JSONObject jsonObject) {
        // Null input gives null rather than an empty list, so callers must check for it.
        if (jsonObject == null) return null;
        ArrayList<GoodsCategoryBannerModel> result = new ArrayList<>();
        // The order follows the JSON object's key iteration. Values that are not objects are
        // skipped, because parseObjectFromJSON returns null for them.
        for (String key : CollectionUtils.toList(jsonObject.keys())) {
            JSONObject imagesObject = jsonObject.optJSONObject(key);
            GoodsCategoryBannerModel article = parseObjectFromJSON(imagesObject);
            if (article == null) continue;
            result.add(article);
        }

        return result;
    }
}
