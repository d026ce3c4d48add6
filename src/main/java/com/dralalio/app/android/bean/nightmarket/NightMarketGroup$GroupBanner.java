/*
 * A banner in a time group, holding its image, size, link and the hot-zone links parsed from its
 * hotzone array.
 */
package com.dralalio.app.android.bean.nightmarket;

import com.dralalio.app.android.bean.hotzone.CYZSBannerHotLink;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NightMarketGroup$GroupBanner {

    public ArrayList<CYZSBannerHotLink> links = new ArrayList<>();

    public String image;

    public int width;

    public int height;

    public String link;

    /**
     * Returns null for null input. The scalar fields use opt getters, so absent keys give empty
     * strings and 0.
     */
    public static NightMarketGroup$GroupBanner parseJsonToObj(JSONObject json) {
        if (json == null)
            return null;

        NightMarketGroup$GroupBanner groupBanner = new NightMarketGroup$GroupBanner();
        groupBanner.image = json.optString("image");
        groupBanner.width = json.optInt("width");
        groupBanner.height = json.optInt("height");
        groupBanner.link = json.optString("link");

        // A missing or non-array hotzone value leaves links empty.
        JSONArray hotzoneArray = json.optJSONArray("hotzone");
        if (hotzoneArray != null) {
            // The try wraps the whole loop, so the first element that is not an object stops
            // parsing. links keeps the hot zones read before it, and the banner is still returned.
            try {
                for (int i = 0 ; i < hotzoneArray.length(); i++) {
                    JSONObject hotLinkJSON = hotzoneArray.getJSONObject(i);
                    CYZSBannerHotLink hotLink = CYZSBannerHotLink.parseJsonToObj(hotLinkJSON);
                    // Entries for which CYZSBannerHotLink returns null are dropped.
                    if (hotLink != null) {
                        groupBanner.links.add(hotLink);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return groupBanner;
    }
}
