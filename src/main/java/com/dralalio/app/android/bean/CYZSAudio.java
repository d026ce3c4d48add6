/*
 * Parses an audio entry from JSON and checks whether it holds enough to be shown.
 */
package com.dralalio.app.android.bean;

import android.text.TextUtils;

import org.json.JSONObject;

public class CYZSAudio {

    public String image;
    public String audioLink;
    public int width;
    public int height;
    public String title;
    public String description;
    public String playTime;

    public static CYZSAudio parseObjectFromJson(JSONObject json) {
        CYZSAudio audio = null;
        if (json != null) {
            audio = new CYZSAudio();
            audio.image = json.optString("image");
            audio.width = json.optInt("width");
            audio.height = json.optInt("height");
            audio.audioLink = json.optString("audioLink");
            audio.title = json.optString("title");
            audio.description = json.optString("description");
            audio.playTime = json.optString("playTime");
        }
        return audio;
    }

    /**
     * True only when audioLink and image are both non-empty and both sizes are non-zero; because
     * optInt yields 0 for a missing size, an entry lacking width or height is rejected.
     */
    public boolean dataCanUse() {
        return !TextUtils.isEmpty(this.audioLink)
                && !TextUtils.isEmpty(this.image)
                && this.width != 0 && this.height != 0
                ;
    }

}
