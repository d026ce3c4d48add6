/*
 * Pairs a nested CYZSImage with a link string, parsed by hand from JSON; the Gson names match the
 * same two keys.
 */
package com.dralalio.app.android.bean;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * 包含image和link的图片数据结构
 */
public class CYZSImageLinkModel extends CYZSModel
{
    @SerializedName("image")
    private CYZSImage image;
    @SerializedName("link")
    private String link;

    public static CYZSImageLinkModel parseObjectFromJSON(JSONObject json)
    {
        if (json == null)
        {
            return null;
        }

        CYZSImageLinkModel model = new CYZSImageLinkModel();
        // Null when "image" is missing or not an object, since CYZSImage.parseObjectFromJSON
        // returns null for null input; getImage passes that null on.
        model.image = CYZSImage.parseObjectFromJSON(json.optJSONObject("image"));
        // "" when the key is absent.
        model.link = json.optString("link");

        return model;
    }

    public CYZSImage getImage()
    {
        return this.image;
    }

    public String getLink()
    {
        return this.link;
    }
}
