/*
 * Holds an image link with its size parsed from a JSON object; null input gives null and absent
 * size keys give 0.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class AuthImage {
    /**
     * image公共方法提取
     */

    public String image;
    public int width;
    public int height;

    public static AuthImage parseJsonToObj(JSONObject oj) {
        AuthImage ai = null;
        if (oj != null) {
            ai = new AuthImage();
            ai.image = oj.optString("image");
            ai.width = oj.optInt("width");
            ai.height = oj.optInt("height");
        }
        return ai;
    }

}
