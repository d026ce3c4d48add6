/*
 * Runs one parse of a loader response: the JSON goes to the loader's parseResponse, and success is
 * then reported to the callback's result listener with the loader's dataList size, the added count
 * and its items list.
 */
package com.dralalio.app.android.ui.page.night;

import com.dralalio.app.android.data.DataResult;

import org.json.JSONObject;

class NightMarketParseRunnable implements Runnable {
    private final NightMarketLoadCallback callback;
    private final JSONObject json;

    NightMarketParseRunnable(NightMarketLoadCallback callback,
                             JSONObject json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        int addedCount = callback.loader.parseResponse(json);
        callback.resultListener.onResult(DataResult.success(callback.loader.dataList.size(), addedCount, callback.loader.dataList.size(), callback.loader.items));
    }
}
