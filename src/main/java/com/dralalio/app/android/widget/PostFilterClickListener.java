/*
 * On a debounced tap of a post filter item, opens the URI stored in the filter's extra field, then
 * sends a click statistic with subtype 130.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterSubItem;
import com.dralalio.app.android.utils.DeepLinkRouter;

class PostFilterClickListener extends DebouncedClickListener {

    final MoveMarkTextView view;
    final FilterSubItem filter;

    PostFilterClickListener(MoveMarkTextView view, FilterSubItem filter) {
        this.view = view;
        this.filter = filter;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(filter.extra, view.context, true);
        // Uses the application-wide base context rather than the view's. The callback ignores both
        // outcomes, so the click does not depend on the stat request.
        StatisticsController.getInstance(AppContext.baseContext).statClickSubType(130, 0, "0", new PostFilterRequestCallback(this));
    }
}
