/*
 * Records a click statistic for a tapped location item. The reported index selects an entry in the
 * holder's current list, and that entry's advertisementId is sent under the given page name.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.callback.ValueCallback2;
import com.dralalio.app.android.controller.StatisticsController;

class LocationItemClickCallback implements ValueCallback2<Integer> {
    final ICYSelectHorLocationVIewHolder holder;
    final String pageName;

    LocationItemClickCallback(ICYSelectHorLocationVIewHolder holder, String pageName) {
        this.holder = holder;
        this.pageName = pageName;
    }

    @Override
    public void onCallback(Integer index) {
        // The index is resolved against whatever list the holder holds at tap time and must lie
        // within it.
        int moduleID = holder.mData.list.get(index).advertisementId;
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(245, pageName, String.valueOf(moduleID));
    }
}
