/*
 * Media banner item for the home page, parsed from the JSON fields image, width, height, link and
 * title.
 */
package com.dralalio.app.android.ui.page.main.home.bean;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 首页媒体数据模型
 */
public class HomeSuitMediaModel extends CYZSModel {
    public String image;
    public int width;
    public int height;
    public String link;
    public String title;

    public static ArrayList<HomeSuitMediaModel> parseListFromJSON(final JSONObject json) {
        // A null object yields null rather than an empty list, and HomeDataCallback relies on this
        // to decide whether to cache the raw JSON.
        if (json == null) {
            return null;
        }

        final ArrayList<HomeSuitMediaModel> list = new ArrayList<>();
        HomeSuitMediaModel obj;

        // Each value of the object is parsed as one item in the order keys() returns. Values that
        // are not objects give null and are skipped.
        for (final String key : CollectionUtils.toList(json.keys())) {
            obj = parseObjectFromJSON(json.optJSONObject(key));
            if (obj != null) {
                list.add(obj);
            }
        }
        return list;
    }

    public static HomeSuitMediaModel parseObjectFromJSON(final JSONObject json) {
        if (json == null) {
            return null;
        }

        final HomeSuitMediaModel obj = new HomeSuitMediaModel();
        obj.image = json.optString("image");
        obj.width = json.optInt("width");
        obj.height = json.optInt("height");
        obj.link = json.optString("link");
        obj.title = json.optString("title");

        return obj;
    }

}
