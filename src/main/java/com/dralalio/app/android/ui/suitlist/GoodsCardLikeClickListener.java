/*
 * Handles a tap on a card's collect button: CollectUtils toggles the goods' collected state, then
 * the icon, count and button background are refreshed.
 */
package com.dralalio.app.android.ui.suitlist;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.CollectUtils;
import com.dralalio.common.util.StringUtils;

class GoodsCardLikeClickListener implements View.OnClickListener {
    final GoodsCardAdapter adapter;
    final CYZSGoods goods;
    final GoodsCardViewHolder holder;

    GoodsCardLikeClickListener(GoodsCardAdapter adapter, CYZSGoods goods, GoodsCardViewHolder holder) {
        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Checked before the toggle, so the statistic goes out only when the goods is being
        // collected, not uncollected; LikeRequestCallback ignores the reply.
        if (!goods.isCollected) {
            StatisticsController.getInstance(AppContext.baseContext).statClickWithSubType(128, String.valueOf((Object) adapter.sourceId), "", new LikeRequestCallback(this));
        }
        CollectUtils.toggleGoodsCollectWithCount(goods, v, holder.likeIcon, holder.likeCountText,
                R.drawable.like_icon, R.drawable.dislike_icon);
        // isCollected is read after the toggle call, so the background follows whatever state that
        // call left.
        holder.collectView.setBackgroundResource(goods.isCollected ? R.drawable.pink_corner_bg : R.drawable.gray39_corner_bg);
    }
}
