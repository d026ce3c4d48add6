/*
 * Opens the link of one search result header tag through DeepLinkRouter with the fragment's host
 * activity when tapped, passing the same true flag as banner and direct link clicks.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.dralalio.app.android.bean.SearchSuitResultHeadData;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TagClickListener2 implements View.OnClickListener {
    final SearchSuitWaterFallFragment fragment;
    final SearchSuitResultHeadData.Tag tag;

    TagClickListener2(SearchSuitWaterFallFragment fragment, SearchSuitResultHeadData.Tag tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        DeepLinkRouter.openUri(tag.link, fragment.activity, true);

    }
}
