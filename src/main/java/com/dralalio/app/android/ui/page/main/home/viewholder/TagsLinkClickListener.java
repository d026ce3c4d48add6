package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.SafeClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.UriRouter;

/**
 * Opens the link of the item the holder shows at click time, then records the click.
 */
class TagsLinkClickListener extends SafeClickListener {

    final HomeSuitTagsVH holder;

    TagsLinkClickListener(HomeSuitTagsVH holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onSafeClick(View view) {
        UriRouter.routeSimple(holder.mData.link, holder.mContext, true);

        StatisticsController.getInstance(AppContext.instance).recordClickLogged(262, "4", "");
    }
}
