/*
 * Receives the chosen image's final URL, media id and name together with the id of the view that
 * started the choice.
 */
package com.dralalio.app.android.utils;

public interface MediaSelectCallback {
    void onMediaChosen(String finalPicUrl, int clickId, String mediaId, String mdeiaName);
}
