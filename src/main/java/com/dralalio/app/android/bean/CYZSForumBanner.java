/*
 * Forum banner record with private fields behind getters and setters. parseToObject fills one from
 * JSON, and parseToList collects them from the values of a keyed object.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CYZSForumBanner {
    private int advertisementId;
    private String image;
    private int width;
    private int height;
    private String link;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getAdvertisementId() {
        return advertisementId;
    }

    public void setAdvertisementId(int advertisementId) {
        this.advertisementId = advertisementId;
    }

    public static CYZSForumBanner parseToObject(JSONObject json){
        if (json == null) return null;
        CYZSForumBanner banner = new CYZSForumBanner();
        try {
            // link and height use getString and getInt, which throw JSONException when the key is
            // missing or cannot be converted; the other fields use opt calls with defaults. Call
            // order decides what survives a failure. If link fails, nothing is set. If height
            // fails, link, image and width are set but height and advertisementId stay 0.
            banner.setLink(json.getString("link"));
            banner.setImage(json.optString("image"));
            banner.setWidth(json.optInt("width"));
            banner.setHeight(json.getInt("height"));
            banner.setAdvertisementId(json.optInt("advertisementId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return banner;
    }

    /**
     * Returns an empty list, never null, for null input. Non-object values are skipped.
     */
    public static List<CYZSForumBanner> parseToList(JSONObject json){
        List<CYZSForumBanner> cyzsForumBannerList = new ArrayList<>();
        if (json == null) return cyzsForumBannerList;
        List<String> keys = CollectionUtils.toList(json.keys());
        for (String key : keys){
            CYZSForumBanner banner = parseToObject(json.optJSONObject(key));
            if (banner != null) cyzsForumBannerList.add(banner);
        }
        return cyzsForumBannerList;
    }
}
