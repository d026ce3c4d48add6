/*
 * Handles a tap on a suit tab in the home top layout. It first lets the owner open the custom suit
 * for the tab, then opens the tab's link and records two statistics.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSMenu;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SuitTabClick extends DebouncedClickListener {

    final HomeSuitTopLay owner;
    final CYZSMenu.SuitTab tab;
    final int position;

    SuitTabClick(HomeSuitTopLay owner,CYZSMenu.SuitTab tab, int position){
        this.owner = owner;
        this.tab = tab;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.openCustomSuit(tab);
        // tab.link is opened after openCustomSuit in every case.
        DeepLinkRouter.openUri(tab.link, owner.context, true);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(167, tab.advertisementId, "");
        // Unlike AdvertClick, which uses recordStat with 0 and a callback, this uses
        // recordStatLogged with 1 and no callback; position 3 is sent as "3".
        StatisticsController.getInstance(AppContext.baseContext).recordStatLogged(1, String.valueOf(position), "");
    }
}
