/*
 * Fills a ManualInfo supplied by the caller from a JSON object: the tag name, the image and media
 * lists, and forum data with its thread list. Each list is read from the values of a JSON object,
 * not from an array, and values that are not objects are skipped. Items are appended, so parsing
 * twice into the same instance adds the items again.
 */
package com.dralalio.app.android.ui.page.manual;

import java.util.ArrayList;

import org.json.JSONObject;

import com.dralalio.common.util.CollectionUtils;

public class ManualInfo {
    public String tagName;
    public ArrayList<ManualImage> images = new ArrayList<ManualImage>();
    public ArrayList<ManualMedia> media = new ArrayList<ManualMedia>();
    public ArrayList<ManualThread> forums = new ArrayList<ManualThread>();
    public String link;
    public int threadCount;

    /**
     * result must be non-null, because its fields and lists are set in place and nothing is
     * returned. A null json leaves result untouched.
     */
    public static void parse(ManualInfo result,JSONObject json){
        if (json == null)
            return;

        result.tagName = json.optString("tagName");
        JSONObject imagesJson = json.optJSONObject("images");
        if (imagesJson != null){
            for (String key:CollectionUtils.toList(imagesJson.keys())){
                JSONObject imageJson = imagesJson.optJSONObject(key);
                if (imageJson != null) {
                    ManualImage image = new ManualImage();
                    image.image = imageJson.optString("image");
                    image.width = imageJson.optInt("width");
                    image.height = imageJson.optInt("height");
                    result.images.add(image);
                }
            }
        }
        JSONObject mediaJson = json.optJSONObject("media");
        if (mediaJson != null){
            for (String key:CollectionUtils.toList(mediaJson.keys())){
                JSONObject mediaItemJson = mediaJson.optJSONObject(key);
                if (mediaItemJson != null) {
                    ManualMedia media = new ManualMedia();
                    media.image = mediaItemJson.optString("image");
                    media.width = mediaItemJson.optInt("width");
                    media.height = mediaItemJson.optInt("height");
                    media.link = mediaItemJson.optString("link");
                    media.tabId = mediaItemJson.optString("tabId");
                    result.media.add(media);
                }
            }
        }
        JSONObject forumJson = json.optJSONObject("forum");
        if (forumJson != null){
            // link and threadCount are set only when a "forum" object exists; otherwise they keep
            // their earlier values.
            result.link = forumJson.optString("link");
            result.threadCount = forumJson.optInt("threadCount");
            // Threads live under forum.list, so a missing forum object also means no threads.
            JSONObject listJson = forumJson.optJSONObject("list");
            if (listJson != null){
                for (String key:CollectionUtils.toList(listJson.keys())){
                    JSONObject threadJson = listJson.optJSONObject(key);
                    if (threadJson != null) {
                        ManualThread thread = new ManualThread();
                        thread.title = threadJson.optString("title");
                        thread.image = threadJson.optString("image");
                        thread.width = threadJson.optInt("width");
                        thread.height = threadJson.optInt("height");
                        thread.clickCount = threadJson.optInt("clickCount");
                        thread.replyCount = threadJson.optInt("replyCount");
                        thread.link = threadJson.optString("link");
                        result.forums.add(thread);
                    }
                }
            }
        }
    }
}
