package com.dralalio.app.android.ui.page.shopping.daily;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

/**
 * Routes the banner link captured at bind time, using the adapter's context.
 */
class LinkClickListener extends SafeClickListener {
    final DailyViewHolder holder;
    final String link;

    LinkClickListener(DailyViewHolder holder, String link) {
        this.holder = holder;
        this.link = link;
    }

    @Override
    public void onSafeClick(View v) {
        UriRouter.routeSimple(link, holder.adapter.context, true);
    }
}
