/*
 * Builds a BrandGroupon from one JSON object. Scalar fields are read directly, and the nested
 * "userInfo" and "forecast" objects go to the BrandGroupon$UserInfo and BrandGroupon$Forecast
 * parsers. Entries under "goodsList" are parsed by CYZSGoods.parseListFromJson and appended to the
 * goods list.
 */
package com.dralalio.app.android.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BrandGroupon {

    public String brandGrouponId;
    public String brandName;
    public String brandImage;
    public String image;
    public boolean isShippingFree, isShowGoodsDetail;
    public String discountText;
    public long endTime;
    public int soldCount;
    public String title;
    public String description;
    public String shareLink;
    /**
     * Created with each instance, so a parsed object's goods are added to this list rather than
     * replacing it, and an object built by the default constructor starts with an empty list.
     */
    public List<CYZSGoods> goodsList = new ArrayList<CYZSGoods>();
    public BrandGroupon$UserInfo userinfo;
    public BrandGroupon$Forecast forecast;

    /**
     * Returns null for null input. A missing "userInfo" or "forecast" key passes null to the
     * nested parser, which returns null, so userinfo or forecast stays null; endTime is read with
     * optLong and is 0 when absent.
     */
    public static BrandGroupon parseObjectFromJSON(JSONObject json) {
        BrandGroupon object = null;
        if (json != null) {
            object = new BrandGroupon();
            object.brandGrouponId = json.optString("brandGrouponId");
            object.brandName = json.optString("brandName");
            object.brandImage = json.optString("brandImage");
            object.image = json.optString("image");
            object.isShippingFree = json.optBoolean("isShippingFree");
            object.isShowGoodsDetail = json.optBoolean("isShowGoodsDetail");
            object.discountText = json.optString("discountText");
            object.endTime = json.optLong("endTime");
            object.soldCount = json.optInt("soldCount");
            object.title = json.optString("title");
            object.description = json.optString("description");
            object.shareLink = json.optString("shareLink");
            object.userinfo = BrandGroupon$UserInfo.parseObjectFromJSON(json.optJSONObject("userInfo"));
            object.forecast = BrandGroupon$Forecast.parseObjectFromJSON(json.optJSONObject("forecast"));
            JSONObject goodsListJson = json.optJSONObject("goodsList");
            object.goodsList.addAll(CYZSGoods.parseListFromJson(goodsListJson, 6));
        }
        return object;
    }

}
