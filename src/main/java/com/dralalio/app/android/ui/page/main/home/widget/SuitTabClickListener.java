/*
 * Handles a debounced tap on a suit tab. HomeSuitTopLay first sends its extra stat for custom-suit
 * links, then the tab's link opens inside the app. Finally it logs a click with the tab's
 * advertisement id and a stat carrying the tab's one-based position.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSMenu;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.listener.DebouncedClickListener;

class SuitTabClickListener extends DebouncedClickListener {

    final HomeSuitTopLay lay;
    final CYZSMenu.SuitTab tab;
    final int position;

    SuitTabClickListener(HomeSuitTopLay lay, CYZSMenu.SuitTab tab, int position) {
        this.lay = lay;
        this.tab = tab;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // This listener is only attached when tab.link is non-empty, so the empty-link check in
        // handleSuitTab does not stop it here.
        lay.handleSuitTab(tab);
        DeepLinkRouter.openUri(tab.link, lay.context, true);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(167, tab.advertisementId, "");
        // position is one-based as set in setMenuData, so the first tab sends "1".
        StatisticsController.getInstance(AppContext.baseContext).statStatDefault(1, String.valueOf(position), "");
    }
}
