/*
 * Holds a new-gift notice with a status, content and link, built from a JSON object by
 * parseToObject.
 */
package com.dralalio.app.android.ui.page.user.home.model;

import com.dralalio.app.android.bean.CYZSModel;

import org.json.JSONObject;

public class NewGiftModel extends CYZSModel {
    public int status;
    public String content;

    public String link;

    /**
     * Returns null for null input; missing keys give 0 for the status and empty strings for the
     * content and link, following optInt and optString.
     */
    public static NewGiftModel parseToObject(JSONObject jsonObject) {
        NewGiftModel model = null;

        if (jsonObject != null) {
            model = new NewGiftModel();
            model.status = jsonObject.optInt("status");
            model.content = jsonObject.optString("content");
            model.link = jsonObject.optString("link");
        }

        return model;
    }
}
