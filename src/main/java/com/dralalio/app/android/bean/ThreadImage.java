/*
 * Parses image items with a title, a link and a pixel size from JSON, either singly or from an
 * object whose values are items.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ThreadImage {
    public String image;
    public String title;
    public String link;
    public int width;
    public int height;

    public ThreadImage() {

    }

    /**
     * JSONObject解析
     */
    public static ThreadImage parseObjectFromJSON(JSONObject params) {
        // Null input gives null; missing keys leave empty strings and 0 for width or height.
        if (params == null) {
            return null;
        }
        ThreadImage instance = new ThreadImage();
        instance.image = params.optString("image");
        instance.title = params.optString("title");
        instance.link = params.optString("link");
        instance.width = params.optInt("width");
        instance.height = params.optInt("height");
        return instance;
    }

    /**
     * 转换列表
     *
     * @param data 列表
     * @return 数据实体
     */
    public static ArrayList<ThreadImage> parseListFromJSON(JSONObject data) {
        // Returns null for null input, but an empty list when no value is an object, since
        // non-objects parse to null and are skipped.
        if (data == null) {
            return null;
        }
        List<String> keys = CollectionUtils.toList(data.keys());

        JSONObject jsonObj = null;
        ArrayList<ThreadImage> threadImages = new ArrayList<ThreadImage>();
        for (String key : keys) {
            jsonObj = data.optJSONObject(key);
            ThreadImage threadImage = parseObjectFromJSON(jsonObj);
            if (threadImage != null) {
                threadImages.add(threadImage);
            }
        }
        return threadImages;
    }
}
