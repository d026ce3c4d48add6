/*
 * Sliding callback for the "more" end of the horizontal list. Each state change goes to the
 * adapter's load-more state. When onHidden fires, the banner's moreLink, if not blank, is opened
 * through DeepLinkRouter.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import com.dralalio.app.android.ui.page.main.home.bean.SlidingCallback;
import com.dralalio.app.android.ui.page.shopping.home.GoodsListAdapter;
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBanner;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.common.util.StringUtils;

class HorListMoreCallback implements SlidingCallback {
    final GoodsMenuHorListView horList;
    final GoodsListAdapter callback;
    final TopBanner banner;

    HorListMoreCallback(GoodsMenuHorListView h, GoodsListAdapter v, TopBanner t) {
        this.horList = h;
        this.callback = v;
        this.banner = t;
    }

    @Override
    public void onStateChanged(int state) {
        callback.setLoadMoreState(state);
    }

    @Override
    public void onHidden() {
        // A blank link skips navigation; the state forwarding above is unaffected.
        if (!StringUtils.isBlank(banner.moreLink)) {
            DeepLinkRouter.openUri(banner.moreLink, horList.getContext(), false);
        }
    }
}
