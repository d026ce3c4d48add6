/*
 * Receives tag data from the cache (onCacheLoaded) or the server (onServerLoaded), or a numeric
 * error type with a reason.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.bean.DPTags;

public interface CategoryTagsListener {

    void onFailure(int errorType, String reason);

    void onCacheLoaded(DPTags.CategoryTagsListData categoryTagsData);

    void onServerLoaded(DPTags.CategoryTagsListData notificationListData);
}
