/*
 * Debounced click handler for a RecommendVH. A non-empty link on the bound message takes priority
 * and is opened through DeepLinkRouter with the holder's context. Only when that link is null or
 * empty does the click go to the holder's vhListenter, if one is set.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 推荐消息点击事件监听
 */
class RecommendClickListener extends DebouncedClickListener {

    final RecommendVH holder;

    RecommendClickListener(RecommendVH holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        //跳转链接
        if (!TextUtils.isEmpty(holder.recommendModel.message.link)) {
            //执行推荐跳转
            DeepLinkRouter.openUri(holder.recommendModel.message.link, holder.mContext, true);
        } else if (holder.vhListenter != null) {
            //交给外部监听处理
            holder.vhListenter.onClick(holder, v);
        }

    }

}
