/*
 * Chat text and avatar value parsed from JSON. parseToObject returns null for null input and empty
 * strings for missing keys.
 */
package com.dralalio.app.android.ui.page.feedback.bean;

import org.json.JSONObject;

public class ChatMessage {

    public String message;

    public String avatar;


    public static ChatMessage parseToObject(JSONObject json) {
        ChatMessage model;
        if (json == null) {
            model = null;
        } else {
            model = new ChatMessage();
            model.message = json.optString("message");
            model.avatar = json.optString("avatar");
        }

        return model;
    }
}
