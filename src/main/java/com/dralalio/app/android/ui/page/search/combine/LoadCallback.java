package com.dralalio.app.android.ui.page.search.combine;

import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.utils.CategoryTagsListener;

class LoadCallback implements CategoryTagsListener {

    final LoadTask task;

    LoadCallback(LoadTask task) {
        this.task = task;
    }

    @Override
    public void onCacheLoaded(DPTags.CategoryTagsListData data) {
        // Only cached tags are stored (an empty table when none were cached). A server result or a
        // failure leaves categoryTags as it was.
        task.loader.categoryTags = data;
    }

    @Override
    public void onServerLoaded(DPTags.CategoryTagsListData data) {
        // do nothing
    }

    @Override
    public void onFailure(int code, String message) {
        // do nothing
    }

}
