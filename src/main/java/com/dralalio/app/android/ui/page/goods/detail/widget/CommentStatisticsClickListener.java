/*
 * Handles a debounced tap on the comment statistics area by opening the full comment list for the
 * goods and logging a click. The owner layout supplies the context, the goods model supplies the
 * id, and the statistics model is passed on to the list screen.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.comment.GoodBuyCommentListActivity;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailCommentStatisticsModel;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;

/**
 * 评论统计点击
 *
 */
class CommentStatisticsClickListener extends DebouncedClickListener {

    final GoodsDetailCommentLay owner;
    final GoodsDetailInfoModel goodsInfo;
    final GoodsDetailCommentStatisticsModel statistics;

    CommentStatisticsClickListener(GoodsDetailCommentLay owner,
                                   GoodsDetailCommentStatisticsModel statistics, GoodsDetailInfoModel goodsInfo) {
        this.owner = owner;
        this.statistics = statistics;
        this.goodsInfo = goodsInfo;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A missing model or a count of zero or less makes the tap do nothing. No empty list
        // screen opens and no click is counted.
        if (statistics == null || statistics.commentCount <= 0) {
            return;
        }
        GoodBuyCommentListActivity.start(owner.context, goodsInfo.getGoodsId(), statistics);
        // The click is logged after the list screen starts, so only taps that pass the guard are
        // counted.
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(235, "3", "");
    }

}
