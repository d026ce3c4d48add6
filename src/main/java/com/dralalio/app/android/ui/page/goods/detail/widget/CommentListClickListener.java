/*
 * Opens the comment list for the current goods item on a debounced click, passing the comment
 * statistics along, and records a click statistic; when there are no comments the click does
 * nothing.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.goods.comment.GoodBuyCommentListActivity;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailCommentStatisticsModel;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;

/**
 * 商品详情页面 查看评论列表 按钮
 */
class CommentListClickListener extends DebouncedClickListener {

    final GoodsDetailCommentLay lay;


    final GoodsDetailCommentStatisticsModel statistics;
    final GoodsDetailInfoModel info;

    CommentListClickListener(GoodsDetailCommentLay lay, GoodsDetailCommentStatisticsModel statistics, GoodsDetailInfoModel info) {
        this.lay = lay;
        this.statistics = statistics;
        this.info = info;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null statistics model or a comment count of zero or less makes the click a no-op, so
        // no empty list screen opens and no click is counted.
        if (statistics != null && statistics.commentCount > 0) {
            GoodBuyCommentListActivity.start(lay.context, info.getGoodsId(), statistics);
            StatisticsController.getInstance(AppContext.baseContext).statClickDefault(235, "3", "");
        }
    }
}
