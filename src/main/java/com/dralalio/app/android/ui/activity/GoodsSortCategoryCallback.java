/*
 * Feeds category tag results into GoodsSortActivity. On failure, it toasts the error message or a
 * fixed resource string, then posts a GoodsSortRetryRunnable to the UI thread to set load state 1.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;

import com.dralalio.app.android.bean.DPTags.CategoryTagsListData;
import com.dralalio.app.android.utils.CategoryTagsListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * Cache and server loads are handled alike by postCategoryTags; failures show a toast, then post a
 * state update.
 */
class GoodsSortCategoryCallback implements CategoryTagsListener
{
    final GoodsSortActivity activity;

    GoodsSortCategoryCallback(GoodsSortActivity goodssortactivity) {
        activity = goodssortactivity;
    }

    @Override
    public void onCacheLoaded(CategoryTagsListData categorytagslistdata)
    {
        activity.postCategoryTags(categorytagslistdata);
    }

    @Override
    public void onServerLoaded(CategoryTagsListData categorytagslistdata) {
        activity.postCategoryTags(categorytagslistdata);
    }

    @Override
    public void onFailure(int i, String s) {
        // The failure code i is never read; whether s is null or empty alone decides between the
        // message and the fixed string resource.
        if(TextUtils.isEmpty(s)) {
            ImageLoadUtils.showResToast(0x7f080285);
        } else
        {
            ImageLoadUtils.showToast(s);
        }
        // Only the load state change is posted to the UI thread; the toast is shown from the
        // thread that reports the failure.
        activity.runOnUiThread(new GoodsSortRetryRunnable(this));
    }
}
