package com.dralalio.app.android.ui.page.main;

import android.view.View;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSFollowImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import java.util.HashMap;

/**
 * Tap on one cell of a followed feed's picture grid: opens the cell's link; a suit link (route
 * 29) is first tracked as "enterSuit" with the suit and the poster's user id.
 */
class GoodsListClickListener extends DebouncedClickListener {
    final FollowAdapter adapter;
    final String userId;
    final CYZSFollowImage image;

    GoodsListClickListener(FollowAdapter adapter, String userId, CYZSFollowImage image) {
        super();
        this.adapter = adapter;
        this.userId = userId;
        this.image = image;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (DeepLinkRouter.getRouteCode(image.link) == 29) {
            HashMap<String, String> param = new HashMap<>();
            param.put("suitId", image.suitId);
            param.put("businessUid", userId);
            EventStats.trackEventWithType("pfeedfollowed", "", "enterSuit", "", param);
        }
        DeepLinkRouter.openUri(image.link, adapter.context4, true);
    }
}
