/*
 * Maps one JSON object to a flat set of fields; null input yields null, and absent keys give empty
 * strings or 0.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class AgentPay {

    public String copyWriterId;
    public int type;
    public int width;
    public int height;
    public String content;
    public String placeholder;
    public String image;

    /**
     * type falls back to 1 when the key is absent or not numeric, unlike the other ints, which
     * fall back to 0.
     */
    public static AgentPay parseObjectFromJson(JSONObject json){
        AgentPay item = null;
        if(json != null){
            item = new AgentPay();
            item.copyWriterId = json.optString("copyWriterId");
            item.type = json.optInt("type", 1);
            item.width = json.optInt("width");
            item.height = json.optInt("height");
            item.content = json.optString("content");
            item.placeholder = json.optString("placeholder");
            item.image = json.optString("image");
        }
        return item;
    }
}
