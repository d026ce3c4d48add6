/*
 * Parses a tip with a title and a link labelled by linkTitle. A null object gives null, and
 * missing keys become empty strings.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class CouponTipsModel {
    public String link;
    public String title;
    public String linkTitle;

    public static CouponTipsModel parseObjectFromJson(JSONObject jo){
        if(jo == null) return null;
        CouponTipsModel tipsModel = new CouponTipsModel();
        tipsModel.linkTitle = jo.optString("linkTitle");
        tipsModel.link = jo.optString("link");
        tipsModel.title = jo.optString("title");
        return tipsModel;
    }
}
