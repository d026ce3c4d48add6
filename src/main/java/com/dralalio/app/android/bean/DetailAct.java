/*
 * Holds the subject, link, image and image width and height read from a detail-page JSON object;
 * parseFromJson returns null for null input and fills missing keys with "" or 0.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

/**
 * 请求详情页返回主题说明json
 */
public class DetailAct {

    public String subject;

    public String link;

    public String image;

    public int width;

    public int height;

    public static DetailAct parseFromJson(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        DetailAct detailAct = new DetailAct();
        detailAct.subject = jsonObj.optString("subject");
        detailAct.link = jsonObj.optString("link");
        detailAct.image = jsonObj.optString("image");
        detailAct.width = jsonObj.optInt("width");
        detailAct.height = jsonObj.optInt("height");
        return detailAct;
    }

}
