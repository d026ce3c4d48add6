/*
 * Handles a click on a suggested row and prefers the link over the keywords. A non-empty url opens
 * as a deep link. Otherwise non-empty keywords start a search in the host activity, and a row with
 * neither does nothing.
 */
package com.dralalio.app.android.ui.page.search.aritcle;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * A suggested link row: opens its link, or searches its keywords when it has no link.
 */
class AssociateClickListener extends DebouncedClickListener {
    final SearchAritcleFragment fragment;
    final String url;
    final String keywords;

    AssociateClickListener(SearchAritcleFragment fragment, String url, String keywords) {
        this.fragment = fragment;
        this.url = url;
        this.keywords = keywords;
    }

    @Override
    public void onDebouncedClick(View v) {
        // TextUtils.isEmpty treats null and "" alike, so either one falls through to the keyword
        // branch.
        if (!TextUtils.isEmpty(url)) {
            DeepLinkRouter.openUri(url, v.getContext(), true);
        } else if (!TextUtils.isEmpty(keywords)) {
            ((SearchActivity) fragment.activity).searchWithKeyword(keywords);
        }
    }
}
