/*
 * Forwards page index changes from the data layer to the waterfall activity's setStateOnUi,
 * passing the index unchanged.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.data.IndexListener;

class WaterfallPageCallback implements IndexListener {
    final BaseWaterfallActivity activity;

    WaterfallPageCallback(BaseWaterfallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int index) {
        activity.setStateOnUi(index);
    }
}
