package com.dralalio.app.android.bean;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * Share settings of a page (thread, series, picture group...): title, text, image and link.
 */
public class CYZSShareModel {

    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("image")
    public String image;
    @SerializedName("link")
    public String link;

    /**
     * Returns null for a null input.
     */
    public static CYZSShareModel parseObjectFromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        CYZSShareModel model = new CYZSShareModel();
        model.title = json.optString("title");
        model.content = json.optString("content");
        model.image = json.optString("image");
        model.link = json.optString("link");
        return model;
    }
}
