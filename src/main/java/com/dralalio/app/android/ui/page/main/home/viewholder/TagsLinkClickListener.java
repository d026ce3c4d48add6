/*
 * Opens the link of the data bound to the holder when its view is clicked, through the debounced
 * callback of the parent listener, and then records a click statistic.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TagsLinkClickListener extends DebouncedClickListener {

    final HomeSuitTagsVH holder;

    TagsLinkClickListener(HomeSuitTagsVH holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The holder's data is read at click time, so a rebound holder opens the link it holds
        // now.
        DeepLinkRouter.openUri(holder.mData.link, holder.mContext, true);

        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(262, "4", "");
    }
}
