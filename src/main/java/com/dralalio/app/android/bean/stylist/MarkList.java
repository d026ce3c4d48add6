/*
 * Holds one mark with goods id, price, link and x and y coordinates, and builds a list of marks
 * from a JSON object.
 */
package com.dralalio.app.android.bean.stylist;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class MarkList {
    public String goodsId;
    public double price;
    public String link;
    public double x;
    public double y;

    /**
     * Returns null for null input rather than an empty list. Values that are not JSON objects are
     * skipped. Missing x, y or price read as 0, and missing strings read as empty.
     */
    public static ArrayList<MarkList> parseJsonToList(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ArrayList<MarkList> markLists = new ArrayList<MarkList>();
        for (String key : CollectionUtils.toList(jsonObject.keys())) {
            JSONObject item = jsonObject.optJSONObject(key);
            if (item != null) {
                MarkList affix = new MarkList();
                affix.goodsId = item.optString("goodsId");
                affix.link = item.optString("link");
                affix.x = item.optDouble("x", 0);
                affix.y = item.optDouble("y", 0);
                affix.price = item.optDouble("price", 0);
                markLists.add(affix);
            }
        }
        return markLists;
    }

}
