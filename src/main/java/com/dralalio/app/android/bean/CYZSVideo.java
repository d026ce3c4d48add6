/*
 * Parses video details from JSON into a CYZSModel subtype. The parser rejects entries without a
 * video link or cover image, and dataCanUse also demands non-zero dimensions.
 */
package com.dralalio.app.android.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class CYZSVideo extends CYZSModel{
    @SerializedName("image")
    public String image;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("videoLink")
    public String videoLink;
    @SerializedName("title")
    public String title;
    @SerializedName("playTime")
    public String playTime;
    @SerializedName("format")
    public String format;

    public static CYZSVideo parseObjectFromJson(JSONObject jo) {
        if (jo == null) return null;
        // optString returns "" for a missing key, so isEmpty rejects both missing and empty
        // values.
        if (TextUtils.isEmpty(jo.optString("videoLink")) || TextUtils.isEmpty(jo.optString("image")))
            return null;
        CYZSVideo video = new CYZSVideo();
        video.image = jo.optString("image");
        video.width = jo.optInt("width");
        video.height = jo.optInt("height");
        video.videoLink = jo.optString("videoLink");
        video.title = jo.optString("title");
        video.playTime = jo.optString("playTime");
        video.format = jo.optString("format");
        return video;
    }

    @Override
    public boolean dataCanUse() {
        // A video that the parser accepted can still fail here, since a missing width or height is
        // read as 0.
        if (!TextUtils.isEmpty(videoLink) && !TextUtils.isEmpty(image) && width != 0 && height != 0) {
            return true;
        }
        return false;
    }
}
