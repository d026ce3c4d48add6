/*
 * Opens an advert's link when it has one and records the click in two statistics calls: an
 * event-code stat for the advert and a position stat whose response goes to AdvertStatCallback.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.Advert;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class AdvertClick extends DebouncedClickListener {

    final HomeSuitTopLay owner;
    final Advert advert;
    final int position;

    /**
     * Keeps the owning layout for its context, the advert for its link and id, and the advert's
     * position in the list for the stat.
     */
    AdvertClick(HomeSuitTopLay owner,Advert advert,int position){
        this.owner = owner;
        this.advert = advert;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The stats below are recorded even when the link is empty, so a click with no target
        // still counts.
        if (!TextUtils.isEmpty(advert.link)) {
            DeepLinkRouter.openUri(advert.link, owner.context, true);
        }
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(166, advert.advertisementId, "");
        // The position goes out as text, so position 2 is sent as "2".
        StatisticsController.getInstance(AppContext.baseContext).recordStat(0, String.valueOf(position), "", new AdvertStatCallback(this));
    }
}
