/*
 * Holds a product tip's description, tip text and tip link, built from a JSON object by parse.
 */
package com.dralalio.app.android.ui.page.goods.common.bean;

import org.json.JSONObject;

public class ProductTip {

    public String description;

    public String tip;

    public String tipLink;

    public static ProductTip parse(final JSONObject object) {
        // A null object gives null. Missing keys become empty strings through optString rather
        // than throwing.
        if (object == null) return null;

        final ProductTip retValue = new ProductTip();
        retValue.description = object.optString("description");
        retValue.tip = object.optString("tip");
        retValue.tipLink = object.optString("tipLink");

        return retValue;
    }
}
