/*
 * Runs on the UI thread when the goods response cannot be used, such as a nonzero result, a
 * missing list or a JSON error; it toasts the failure and clears loading.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class FetchFailRunnable implements Runnable {
    final GoodsDetailCallback callback;

    FetchFailRunnable(GoodsDetailCallback goodsDetailCallback) {
        this.callback = goodsDetailCallback;
    }

    @Override
    public void run() {
        ImageLoadUtils.showToast(callback.activity.resources.getString(R.string.data_get_fail));
        callback.activity.hideLoading();
    }

}
