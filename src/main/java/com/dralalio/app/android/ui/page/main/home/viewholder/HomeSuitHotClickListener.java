package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

class HomeSuitHotClickListener extends SafeClickListener {
    final HomeSuitHotVH hotVH;

    HomeSuitHotClickListener(HomeSuitHotVH hotVH)
    {
        this.hotVH = hotVH;
    }

    @Override
    public void onSafeClick(View view)
    {
        UriRouter.routeSimple(hotVH.mData.link, hotVH.mContext, true);
        // The statistic arguments are fixed, so every hot card click records the same values.
        StatisticsController.getInstance(AppContext.app).recordClickLogged(262, "4", "");
    }
}
