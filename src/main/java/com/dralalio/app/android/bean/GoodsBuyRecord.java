/*
 * Parses purchased goods records (id, image with size, name) from JSON and adds a selection flag
 * that does not come from the JSON.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GoodsBuyRecord {

    public String goodsId;
    public String image;
    public int width;
    public int height;
    public String name;

    /**
     * Local selection state. It is false on every parsed record, and neither parser here reads or
     * writes it.
     */
    public boolean isSelected = false;

    public static GoodsBuyRecord parseToObject(JSONObject jsonObject){
        if (jsonObject == null) return null;
        GoodsBuyRecord goodsBuyRecord = new GoodsBuyRecord();
        goodsBuyRecord.goodsId = jsonObject.optString("goodsId");
        goodsBuyRecord.image = jsonObject.optString("image");
        goodsBuyRecord.width = jsonObject.optInt("width");
        goodsBuyRecord.height = jsonObject.optInt("height");
        goodsBuyRecord.name = jsonObject.optString("name");

        return goodsBuyRecord;
    }

    /**
     * Null input gives null. Each value of the container is parsed, non-object values become null
     * and are skipped, and the result is an ArrayList.
     */
    public static ArrayList<GoodsBuyRecord> parseListFromJSON(JSONObject jsonObject){
        if (jsonObject == null) return null;
        ArrayList<GoodsBuyRecord> goodsBuyRecords = new ArrayList<>();
        List<String> keys = CollectionUtils.toList(jsonObject.keys());
        for (String key : keys){
            GoodsBuyRecord goodsBuyRecord = parseToObject(jsonObject.optJSONObject(key));
            if (goodsBuyRecord != null){
                goodsBuyRecords.add(goodsBuyRecord);
            }
        }
        return goodsBuyRecords;
    }
}
