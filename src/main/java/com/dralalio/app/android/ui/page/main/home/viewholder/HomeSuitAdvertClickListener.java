/*
 * Opens the advert's link when its view is clicked, then reports the click with the advert's suit
 * id, passing a callback that ignores the reply.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class HomeSuitAdvertClickListener implements View.OnClickListener {
    final HomeSuitAdvertVH advertVH;

    HomeSuitAdvertClickListener(HomeSuitAdvertVH advertVH) {
        this.advertVH = advertVH;
    }

    @Override
    public void onClick(View view) {
        // An empty or null link skips both the navigation and the statistic, so only adverts with
        // a link are counted.
        if (!TextUtils.isEmpty(HomeSuitAdvertClickListener.this.advertVH.mData.link)) {
            DeepLinkRouter.openUri(HomeSuitAdvertClickListener.this.advertVH.mData.link, HomeSuitAdvertClickListener.this.advertVH.mContext, true);
            StatisticsController.getInstance(HomeSuitAdvertClickListener.this.advertVH.mContext).statClickSuit(112, HomeSuitAdvertClickListener.this.advertVH.mData.suitId, new HomeSuitAdvertClickCallback(this));
        }
    }
}
