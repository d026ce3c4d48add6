/*
 * Runs on the UI thread when the goods request itself fails; it shows the data-fetch failure toast
 * and then clears the loading state, the same as FetchFailRunnable.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class FetchErrorRunnable implements Runnable {
    final GoodsDetailCallback callback;

    FetchErrorRunnable(GoodsDetailCallback goodsDetailCallback) {
        this.callback = goodsDetailCallback;
    }

    @Override
    public void run() {
        ImageLoadUtils.showToast(callback.activity.resources.getString(R.string.data_get_fail));
        callback.activity.hideLoading();
    }

}
