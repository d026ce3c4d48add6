/*
 * Click listener for a suggestion row. After VdsAgent.onClick, a suggestion with a link is opened
 * through DeepLinkRouter. One without a link is put into SearchActivity with applyKeyword and
 * searched with performSearch.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SuggestItemClickListener implements View.OnClickListener {
    final SearchSuggestAdapter adapter;
    final SearchDirectLink link;

    SuggestItemClickListener(SearchSuggestAdapter adapter, SearchDirectLink link) {
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (!TextUtils.isEmpty(link.link)) {
            DeepLinkRouter.openUri(link.link, adapter.context, true);
        } else {
            // When the adapter's context is not a SearchActivity, a click on a suggestion without
            // a link has no effect.
            if (adapter.context instanceof SearchActivity) {
                SearchActivity activity = (SearchActivity) adapter.context;
                // applyKeyword must come first so performSearch runs with the suggestion's title.
                activity.applyKeyword(link.title);
                activity.performSearch();
            }
        }
    }
}
