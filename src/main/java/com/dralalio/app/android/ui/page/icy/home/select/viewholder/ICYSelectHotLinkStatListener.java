/*
 * Reports a hot-zone tap as a click statistic with code 245, the owning image listener's statTag
 * and the holder's advertisementId. The String passed to onResult is not part of the report.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

/**
 * 热区的统计监听
 */
class ICYSelectHotLinkStatListener implements ResultCallback<String> {

    final ICYSelectHotLinkImageListener owner;

    ICYSelectHotLinkStatListener(ICYSelectHotLinkImageListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String result) {
        StatisticsController
                .getInstance(AppContext.baseContext)
                .statClickDefault(245,
                        owner.statTag,
                        String.valueOf(owner.holder.data.advertisementId));
    }

}
