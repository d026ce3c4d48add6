package com.dralalio.app.android.bean;

import org.json.JSONObject;

/**
 * A shop owner's description page (ShopkeeperDescriptionActivity): profile, shop scores with
 * their change against the average (percent, negative = lower), shipping texts and the model's
 * measurements. JSON keys are the field names; times are unix seconds.
 */
public class CYZSShopKeeper {

    public String avatar;
    public String username;
    public int brandAuth;
    public String brandAuthName;
    public int enterTime;
    public String style;
    public String description;
    /** Service score times ten. */
    public int servicePoint;
    public int serviceDelta;
    public int goodPercent;
    public int goodPercentDelta;
    /** Average days to ship. */
    public int shippingPoint;
    public int shippingDelta;
    public String location;
    public String defaultShipping;
    public String shippingNotice;
    public String modelImage;
    public String modelName;
    public int birthday;
    public int height;
    public int weight;
    public String modelSize;

    /** Null for a null object. */
    public static CYZSShopKeeper parseObjectFromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        CYZSShopKeeper keeper = new CYZSShopKeeper();
        keeper.avatar = json.optString("avatar");
        keeper.username = json.optString("username");
        keeper.brandAuth = json.optInt("brandAuth");
        keeper.brandAuthName = json.optString("brandAuthName");
        keeper.enterTime = json.optInt("enterTime");
        keeper.style = json.optString("style");
        keeper.description = json.optString("description");
        keeper.servicePoint = json.optInt("servicePoint");
        keeper.serviceDelta = json.optInt("serviceDelta");
        keeper.goodPercent = json.optInt("goodPercent");
        keeper.goodPercentDelta = json.optInt("goodPercentDelta");
        keeper.shippingPoint = json.optInt("shippingPoint");
        keeper.shippingDelta = json.optInt("shippingDelta");
        keeper.location = json.optString("location");
        keeper.defaultShipping = json.optString("defaultShipping");
        keeper.shippingNotice = json.optString("shippingNotice");
        keeper.modelImage = json.optString("modelImage");
        keeper.modelName = json.optString("modelName");
        keeper.birthday = json.optInt("birthday");
        keeper.height = json.optInt("height");
        keeper.weight = json.optInt("weight");
        keeper.modelSize = json.optString("modelSize");
        return keeper;
    }
}
