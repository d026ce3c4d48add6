/*
 * Reads a point (x, y) from a JSON object, returning null for a null object; missing or
 * non-numeric coordinates become 0.0.
 */
package com.dralalio.app.android.bean.hotzone;

import org.json.JSONObject;

public class CYZSBannerHotMark
{
    public double x;
    public double y;

    public static CYZSBannerHotMark parseJsonToObj(JSONObject jobj)
    {
        if (jobj == null)
            return null;

        CYZSBannerHotMark mark = new CYZSBannerHotMark();
        mark.x = jobj.optDouble("x", 0.0D);
        mark.y = jobj.optDouble("y", 0.0D);
        return mark;
    }
}
