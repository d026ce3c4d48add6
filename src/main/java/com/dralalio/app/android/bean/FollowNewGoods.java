/*
 * Parses goods entries (id, image, price) from a JSON object whose values are item objects into a
 * list in key order.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 我关注信息
 */
public class FollowNewGoods {

    public String goodsId;

    public String image;

    public double price;

    public static FollowNewGoods parseToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        FollowNewGoods newGoods = new FollowNewGoods();
        newGoods.goodsId = jsonObject.optString("goodsId");
        newGoods.image = jsonObject.optString("image");
        // A missing or non-numeric price comes back as NaN, not 0.
        newGoods.price = jsonObject.optDouble("price");
        return newGoods;
    }

    /**
     * A null object gives an empty list, never null.
     */
    public static ArrayList<FollowNewGoods> parseToList(JSONObject jsonObject) {
        ArrayList<FollowNewGoods> arrays = new ArrayList<FollowNewGoods>();
        if (jsonObject != null) {
            Iterable<String> keysIterable = CollectionUtils.toList(jsonObject.keys());
            for (String key : keysIterable) {
                // Entries that are not JSON objects reach parseToObject as null and are dropped.
                FollowNewGoods newGoods = parseToObject(jsonObject.optJSONObject(key));
                if (newGoods != null) {
                    arrays.add(newGoods);
                }
            }
        }
        return arrays;
    }

}
