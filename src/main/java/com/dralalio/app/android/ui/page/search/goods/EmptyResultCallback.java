/*
 * Handles an empty search result reported by the data layer. It shows a toast, schedules
 * hideLoading through RefreshRunnable, and clears adapterAttached.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.os.Handler;

import com.dralalio.app.android.data.EmptyResultListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class EmptyResultCallback implements EmptyResultListener {
    final SearchGoodsActivity activity;

    EmptyResultCallback(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmptyResult() {
        ImageLoadUtils.showToast("抱歉，没有小主想要的商品~");
        // Posting to a Handler on the main looper makes hideLoading run on the UI thread. The
        // adapterAttached flag below is written right away on the calling thread.
        new Handler(activity.getMainLooper()).post(new RefreshRunnable(this));
        activity.adapterAttached = false;
    }
}
