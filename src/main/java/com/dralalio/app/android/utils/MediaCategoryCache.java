/*
 * Caches the list of media categories in memory, backed by a JSON copy stored in app settings, and
 * refreshes it when a newer server timestamp arrives. updateMediaCategoryTime saves the server
 * time and, when that time is later than the stored local refresh time, starts a
 * MediaCategoryUpdateThread that calls loadFromNetwork. MediaCategoryCallback then replaces the
 * list, stores the JSON and copies the server time into the local time. getCategories fills an
 * empty list lazily from the stored JSON.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.MediaCategory;
import com.dralalio.app.android.controller.MediaController;
import com.dralalio.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MediaCategoryCache {

    /**
     * Replaced whole, never changed in place, so a reader keeps a complete list while the network
     * callback puts in a new one on its own thread.
     */
    public static volatile ArrayList<MediaCategory> categories = new ArrayList<>();


    public static void updateMediaCategoryTime(int time) {
        AppSettings.getInstance().putInt("config_media_cate_update_time", time);
        // The server time is saved first so that the callback can later copy it into the local
        // time through getUpdateTime.
        if (isUpdateNeeded(time)) {
            Thread thread = new MediaCategoryUpdateThread();
            thread.start();
        }
    }


    private static boolean isUpdateNeeded(int serverTime) {
        // Example: a local time of 100 and a server time of 120 triggers a fetch, while equal
        // times do not.
        return serverTime > getLocalUpdateTime();
    }


    private static int getLocalUpdateTime() {
        return AppSettings.getInstance().getInt("config_local_update_media_cate_time");
    }

    public static void setLocalUpdateTime(int time) {
        AppSettings.getInstance().putInt("config_local_update_media_cate_time", time);
    }

    static int getUpdateTime() {
        return AppSettings.getInstance().getInt("config_media_cate_update_time");
    }

    public static List<MediaCategory> getCategories() {
        // Only an empty list triggers a read of the stored JSON. A parse failure or an empty
        // parsed list leaves the empty list in place, so the read is tried again on the next call.
        if (categories.isEmpty()) {
            String str = AppSettings.getInstance().getString("media_cate");
            JSONObject jsonObject  = JsonUtils.parseObject(str);
            if (jsonObject != null) {
                List<MediaCategory> models = MediaCategory.parseJsonToList(jsonObject);
                if (models != null && !models.isEmpty()) {
                    // Assigns a new list instead of adding to the existing one, which keeps the
                    // replace-whole rule on the field.
                    categories = new ArrayList<>(models);
                }
            }
        }
        return categories;
    }


    static void loadFromNetwork() {
        MediaController mediaController = MediaController.getInstance(AppContext.baseContext);
        // The request is made from the calling thread, which is the update thread with its own
        // Looper.
        mediaController.getTabList(new MediaCategoryCallback());

    }
}
