/*
 * Opens a search direct link through DeepLinkRouter when its view is tapped, then records a click
 * statistic for links of one type.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class DirectLinkClickListener implements View.OnClickListener {
    final SearchKeywordAdapter adapter;
    final SearchDirectLink link;

    DirectLinkClickListener(SearchKeywordAdapter adapter, SearchDirectLink link) {
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        DeepLinkRouter.openUri(link.link, adapter.context, true);

        // The "type" query value is compared as text with "16"; TextUtils.equals gives false when
        // the parameter is missing (null), so such links open without being counted.
        if (TextUtils.equals(DeepLinkRouter.getUriParam(link.link, 1, "type"), String.valueOf(16))) {
            StatisticsController.getInstance(AppContext.baseContext).statClickDefault(217, "9", "");
        }
    }
}
