/*
 * Item click handler for a recommendation's link list. Whatever position is tapped, it opens the
 * first link of the bound message through DeepLinkRouter. Nothing happens when the model is null
 * or the links list is null or empty.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.view.View;

import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 推荐消息链接列表点击事件监听
 */
class RecommendLinksClickListener implements ItemClickListener {

    final RecommendVH holder;

    RecommendLinksClickListener(RecommendVH vh) {
        this.holder = vh;
    }

    @Override
    public void onItemClick(int position, View view) {
        //默认跳转到第一个链接
        if (holder.recommendModel != null && holder.recommendModel.message.links != null && holder.recommendModel.message.links.size() > 0) {
            //执行推荐跳转
            DeepLinkRouter.openUri(holder.recommendModel.message.links.get(0).link, holder.mContext, true);
        }
    }
}
