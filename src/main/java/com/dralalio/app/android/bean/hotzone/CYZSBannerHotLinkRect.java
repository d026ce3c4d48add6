/*
 * Reads a rectangle given by corners (x1, y1) and (x2, y2) from a JSON object, returning null for
 * a null object.
 */
package com.dralalio.app.android.bean.hotzone;

import org.json.JSONObject;

public class CYZSBannerHotLinkRect
{
    public double x1;
    public double y1;
    public double x2;
    public double y2;

    public static CYZSBannerHotLinkRect parseJsonToObj(JSONObject jobj)
    {
        if (jobj == null)
            return null;

        CYZSBannerHotLinkRect rect = new CYZSBannerHotLinkRect();
        // Missing or non-numeric coordinates become 0.0 instead of failing.
        rect.x1 = jobj.optDouble("x1", 0.0D);
        rect.y1 = jobj.optDouble("y1", 0.0D);
        rect.x2 = jobj.optDouble("x2", 0.0D);
        rect.y2 = jobj.optDouble("y2", 0.0D);
        return rect;
    }
}
