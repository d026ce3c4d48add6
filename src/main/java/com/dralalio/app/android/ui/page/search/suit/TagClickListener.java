/*
 * Opens a result-header tag's link through the deep-link router with the search activity as
 * context, following the same path as the banner click handler and likewise without debounce.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.dralalio.app.android.bean.SearchSuitResultHeadData;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TagClickListener implements View.OnClickListener {

    final SearchSuitActivity activity;
    final SearchSuitResultHeadData.Tag tag;

    TagClickListener(SearchSuitActivity activity, SearchSuitResultHeadData.Tag tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        DeepLinkRouter.openUri(tag.link, activity, true);
    }

}
