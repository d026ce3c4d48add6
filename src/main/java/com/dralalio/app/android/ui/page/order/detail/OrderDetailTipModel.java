/*
 * Holds a tip and a title/description pair parsed from JSON; hasContent tells callers whether
 * title or description holds text.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.text.TextUtils;

import org.json.JSONObject;

public class OrderDetailTipModel {
    public String tip;
    public String title;
    public String description;

    public static OrderDetailTipModel parseFromJson(JSONObject object) {
        OrderDetailTipModel model = null;
        // Null input gives null; any other object, even an empty one, yields a model with
        // empty-string fields.
        if (object == null) return model;
        model = new OrderDetailTipModel();
        model.tip = object.optString("tip");
        model.title = object.optString("title");
        model.description = object.optString("description");
        return model;
    }

    public boolean hasContent() {
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(description))
            return true;
        return false;
    }
}
