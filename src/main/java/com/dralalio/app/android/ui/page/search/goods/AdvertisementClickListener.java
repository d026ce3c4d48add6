package com.dralalio.app.android.ui.page.search.goods;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class AdvertisementClickListener extends DebouncedClickListener {
    final SearchGoodsActivity activity;

    AdvertisementClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Both the shop shown in the banner and a non-empty link are required. Otherwise the tap does nothing
        // and no event is tracked. The event is recorded after openUri.
        if ((activity.dataAccessor.goodsView != null) && (!TextUtils.isEmpty(activity.dataAccessor.goodsView.avatarLink))) {
            DeepLinkRouter.openUri(activity.dataAccessor.goodsView.avatarLink, activity, true);
            EventStats.trackEventWithType("search", "", "advertisement", "clickShop", null);
        }
    }
}
