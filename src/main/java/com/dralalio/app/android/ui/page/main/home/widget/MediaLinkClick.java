/*
 * Click handler for a media item on the home page. It opens the media's link as a deep link and
 * records event 262 with "6", the same code FollowSuitClick sends with "1".
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitMediaModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class MediaLinkClick extends DebouncedClickListener {

    final HomeSuitMediaLay owner;
    final HomeSuitMediaModel media;


    /**
     * The media model is captured at construction, so the link opened is the one bound when the
     * listener was created.
     */
    MediaLinkClick(HomeSuitMediaLay owner,HomeSuitMediaModel media){
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(media.link, owner.getContext(), true);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(262, "6", "");
    }
}
