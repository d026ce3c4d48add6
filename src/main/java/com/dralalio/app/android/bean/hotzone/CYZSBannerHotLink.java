package com.dralalio.app.android.bean.hotzone;

import org.json.JSONObject;

public class CYZSBannerHotLink
{
    public CYZSBannerHotLinkRect rect;
    public String link;
    public String linkId;
    /** Name of the hot zone, reported with module content clicks. */
    public String title;
    /** Content title of the hot zone, reported with topic page hot zone clicks. */
    public String name;

    /**
     * Returns null only for null input; a missing "link" or "linkId" becomes an empty string.
     */
    public static CYZSBannerHotLink parseJsonToObj(JSONObject jobj)
    {
        if (jobj == null)
            return null;

        CYZSBannerHotLink bannerHotLink = new CYZSBannerHotLink();
        JSONObject json = jobj.optJSONObject("rect");
        // rect stays null when "rect" is absent or is not an object.
        if (json != null)
            bannerHotLink.rect = CYZSBannerHotLinkRect.parseJsonToObj(json);
        bannerHotLink.link = jobj.optString("link");
        bannerHotLink.linkId = jobj.optString("linkId");
        bannerHotLink.title = jobj.optString("title");
        bannerHotLink.name = jobj.optString("name");
        return bannerHotLink;
    }
}
