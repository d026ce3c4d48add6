/*
 * Runs the loader's parse on the UI thread and passes the resulting list message to the callback,
 * as the direct path in NightMarketLoadCallback does.
 */
package com.dralalio.app.android.ui.page.night;

import com.dralalio.app.android.data.DataMessage;

import org.json.JSONObject;

class NightMarketResultRunnable implements Runnable{
    final NightMarketLoadCallback owner;
    final JSONObject response;

    NightMarketResultRunnable(NightMarketLoadCallback owner, JSONObject response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // Parsing comes first because it fills items and yields the count the message reports.
        int count = owner.loader.parseResponse(response);//handle data
        owner.callback.onResult(DataMessage.ofListNoJson(owner.loader.dataList.size(), count, owner.loader.dataList.size(),
                owner.loader.items));//传入列表中的数量
    }
}
