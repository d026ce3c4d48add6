/*
 * Holds a tip text and a deep link parsed from JSON; the award tip view shows it only when
 * dataCanUse finds both fields filled.
 */
package com.dralalio.app.android.ui.page.order.award;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSModel;

import org.json.JSONObject;

public class OrderArardModel extends CYZSModel {

    public String tip;
    public String link;

    @Override
    public boolean dataCanUse() {
        if (TextUtils.isEmpty(tip) || TextUtils.isEmpty(link)) {
            return false;
        }
        return true;
    }

    public static OrderArardModel parseObjFromJson(JSONObject object) {
        OrderArardModel model = null;
        // A null or key-less object yields null rather than an empty model, so callers must check
        // for null before calling dataCanUse.
        if (null != object && object.length() != 0) {
            model = new OrderArardModel();
            model.tip = object.optString("tip");
            model.link = object.optString("link");
        }
        return model;
    }

}
