package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.controller.AdvertController;
import com.dralalio.app.android.utils.UriRouter;

class TodayAdvertClickListener extends SafeClickListener {
    final GoodsMenuTodayView view;
    final CYZSImage image;

    TodayAdvertClickListener(GoodsMenuTodayView todayView, CYZSImage advertImage) {
        this.view = todayView;
        this.image = advertImage;
    }

    @Override
    public void onSafeClick(View clickedView) {
        // An empty link skips routing, but the click is still recorded below.
        if (!TextUtils.isEmpty(this.image.link))
            UriRouter.routeSimple(this.image.link, this.view.getContext(), true);
        // Uses the application instance rather than the view's context, with fixed type 9.
        AdvertController.getInstance(AppContext.instance).recordClick(this.image.advertisementId, 9, new TodayAdvertCallback(this));
    }
}
