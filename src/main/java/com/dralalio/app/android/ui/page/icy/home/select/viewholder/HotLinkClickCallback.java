/*
 * Runs when a hot zone on a hot-link image is tapped. It only records a click statistic for the
 * holder's current advertisementId under the listener's page name, and it ignores the link it
 * receives.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.callback.ValueCallback2;
import com.dralalio.app.android.controller.StatisticsController;

class HotLinkClickCallback implements ValueCallback2<String> {
    final HotLinkImageListener parent;

    HotLinkClickCallback(HotLinkImageListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCallback(String link) {
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(245, parent.pageName, String.valueOf(parent.holder.data.advertisementId));
    }
}
