/*
 * Handles a tap on a recommended post by opening the model's link as a deep link, then logging a
 * "thread"/"enterRecommendThread" event. The position and view passed in are not used; the model
 * captured at construction decides the target.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.ui.page.forum.detail.model.ForumPostRecommendModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 推荐帖子click 事件监听
 */
class RecommendClickListener implements ItemClickListener{
    final ForumPostRecommendContentVH holder;
    final ForumPostRecommendModel model;

    RecommendClickListener(ForumPostRecommendContentVH holder, ForumPostRecommendModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onItemClick(int position, View view) {
        DeepLinkRouter.openUri(model.getLink(), holder.mContext, true);

        EventStats.trackEventWithType("",
                "", "thread", "enterRecommendThread", null);
    }
}
