/*
 * Reads the object that BrandGroupon finds under "forecast" into plain fields, returning null for
 * null input.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class BrandGroupon$Forecast {

    public String brandImage;
    public String discountText;
    public String title;
    public String image;
    public boolean isShippingFree;

    /**
     * Absent keys give empty strings, and isShippingFree is false when its key is absent.
     */
    public static BrandGroupon$Forecast parseObjectFromJSON(JSONObject json) {
        BrandGroupon$Forecast object = null;
        if (json != null) {
            object = new BrandGroupon$Forecast();
            object.brandImage = json.optString("brandImage");
            object.discountText = json.optString("discountText");
            object.title = json.optString("title");
            object.image = json.optString("image");
            object.isShippingFree = json.optBoolean("isShippingFree");
        }

        return object;
    }

}
