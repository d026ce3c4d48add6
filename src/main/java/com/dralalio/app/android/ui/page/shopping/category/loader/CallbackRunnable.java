/*
 * Delivers a success result with no payload to the callback's listener, and is posted to the
 * activity's UI thread to do so.
 */
package com.dralalio.app.android.ui.page.shopping.category.loader;

import com.dralalio.app.android.data.DataResult;

class CallbackRunnable implements Runnable {
    final GoodsCategoryCallback callback;

    CallbackRunnable(GoodsCategoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.onResult(DataResult.success(null, 1));
    }
}
