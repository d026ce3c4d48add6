/*
 * One entry of the feedback question list, holding an id, icon, title and link and extending
 * CYZSModel. parseToObject returns null for null JSON, and 0 or empty strings for missing keys.
 */
package com.dralalio.app.android.ui.page.feedback.bean;

import com.dralalio.app.android.bean.CYZSModel;

import org.json.JSONObject;

public class FeedbackQuestion extends CYZSModel {

    public int questionId;
    public String icon;
    public String title;
    public String link;

    public static FeedbackQuestion parseToObject(JSONObject json) {
        FeedbackQuestion model;
        if (json == null) {
            model = null;
        } else {
            model = new FeedbackQuestion();
            model.questionId = json.optInt("questionId");
            model.icon = json.optString("icon");
            model.title = json.optString("title");
            model.link = json.optString("link");
        }

        return model;
    }
}
