/*
 * Parses one extra goods image with its size and stores a caller-supplied order number with it.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class GoodsExtraImage {

    public String img;

    public int width;
    public int height;

    public int orderFromServer;

    /**
     * 解析json对象
     */
    public static GoodsExtraImage parseObjectFromJSON(JSONObject jsonObject, int orderFromServer){
        if (jsonObject == null) return null;
        GoodsExtraImage goodsImage = new GoodsExtraImage();
        // Each field is assigned only when its key exists, so a missing image leaves img null
        // rather than an empty string, and missing sizes stay 0. orderFromServer comes from the
        // caller, not the JSON.
        if (jsonObject.has("image")) goodsImage.img = jsonObject.optString("image");
        if (jsonObject.has("width")) goodsImage.width = jsonObject.optInt("width");
        if (jsonObject.has("height")) goodsImage.height = jsonObject.optInt("height");
        goodsImage.orderFromServer = orderFromServer;
        return goodsImage;
    }
}
