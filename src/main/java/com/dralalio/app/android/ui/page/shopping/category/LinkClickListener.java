/*
 * Opens a fixed link through DeepLinkRouter and records the given event id with the advertisement
 * id and the fragment's category id. Unlike AdImageClickListener it does not check for an empty
 * link; bindLinkClick creates it only for non-empty links.
 */
package com.dralalio.app.android.ui.page.shopping.category;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class LinkClickListener extends DebouncedClickListener {

    final String link;
    final int eventId;
    final String adid;
    final GoodsCategoryViewPagerFragment fragment;

    LinkClickListener(GoodsCategoryViewPagerFragment fragment, String link, int eventId, String adid) {
        this.fragment = fragment;
        this.link = link;
        this.eventId = eventId;
        this.adid = adid;
    }

    @Override
    public void onDebouncedClick(View view) {
        DeepLinkRouter.openUri(link, fragment.activity, true);
        StatisticsController.getInstance(fragment.getActivity()).statClickDefault(eventId, adid, String.valueOf(fragment.categoryId));
    }
}
