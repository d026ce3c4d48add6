/*
 * Parses image entries from JSON. parse reads one object into the image, size and name fields.
 * parseList treats each key of an object as one entry and parses the value under that key.
 */
package com.dralalio.app.android.ui.page.search.goods;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GoodsImageInfo {

    public String image;

    public int width;
    public int height;


    public String name;


    public static GoodsImageInfo parse(JSONObject jsonObject) {
        // A null object gives null; fields missing from a non-null object become "" or 0.
        if (jsonObject == null)
            return null;


        GoodsImageInfo result = new GoodsImageInfo();

        result.image = jsonObject.optString("image");
        result.width = jsonObject.optInt("width");
        result.height = jsonObject.optInt("height");
        result.name = jsonObject.optString("name");

        return result;
    }

    public static ArrayList<GoodsImageInfo> parseList(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        ArrayList<GoodsImageInfo> result = new ArrayList<GoodsImageInfo>();

        // Entries follow the order in which the object's key iterator yields keys. Values that are
        // not JSON objects parse to null and are skipped below.
        List<String> keys = CollectionUtils.toList(jsonObject.keys());

        for (String key : keys) {
            GoodsImageInfo one = parse(jsonObject.optJSONObject(key));

            if (one != null) {
                result.add(one);
            }
        }

        return result;
    }


}
