/*
 * Builds the success DataMessage on the UI thread and passes it to the load callback. It uses
 * status 1, returnNum from the parsed page size, appendNum from the appended count, and the data
 * source's total and full suit list. The raw response goes into jsonInfo.
 */
package com.dralalio.app.android.ui.page.main.home;

import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel;

import java.util.ArrayList;

import org.json.JSONObject;

class SuitResultRunnable implements Runnable {

    final SuitLoadCallback outer;

    final ArrayList suits;

    /**
     * Holds the count returned by appendData, not an index.
     */
    final int position;

    final JSONObject data;

    SuitResultRunnable(final SuitLoadCallback outer, final ArrayList suits, final int position, final JSONObject data) {
        this.outer = outer;
        this.suits = suits;
        this.position = position;
        this.data = data;
    }

    @Override
    public void run() {
        final DataMessage<HomeSuitModel> dm = new DataMessage<>();
        dm.status = 1;
        dm.returnNum = suits.size();
        dm.appendNum = position;
        dm.totalNum = outer.outer.getTotalNum();
        dm.jsonInfo = data;
        dm.dataList = outer.outer.suitList;
        this.outer.callback.onResult(dm);
    }

}
