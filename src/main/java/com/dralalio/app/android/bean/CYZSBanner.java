/*
 * Builds a banner from JSON, passing the nested "image" object to CYZSImage.parseObjectFromJSON
 * and reading link and title as strings; null input returns null.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class CYZSBanner extends CYZSModel {

    public CYZSImage image;
    public String link;
    public String title;


    public static CYZSBanner parseObjectFromJson(JSONObject json) {
        CYZSBanner banner = null;
        if (json != null) {
            banner = new CYZSBanner();
            banner.image = CYZSImage.parseObjectFromJSON(json.optJSONObject("image"));
            banner.link = json.optString("link");
            banner.title = json.optString("title");
        }
        return banner;
    }
}
