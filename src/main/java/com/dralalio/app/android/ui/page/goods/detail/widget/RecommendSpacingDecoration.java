/*
 * Sets horizontal gaps around items in a recommendation RecyclerView: 10dp before the first item,
 * 7dp between neighbours, and 10dp after the last.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class RecommendSpacingDecoration extends RecyclerView.ItemDecoration {
    final GoodsRecommentLay owner;

    RecommendSpacingDecoration(GoodsRecommentLay lay) {
        owner = lay;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Position 0 is tested first, so with a single item that item takes this branch and gets
        // 10dp on the left and none on the right.
        if (pos == 0) {
            //第一个左侧空白10dp，右侧没有留白
            outRect.left = ScreenUtils.dpToPx(10);
            outRect.right = 0;
        } else if (pos == parent.getAdapter().getItemCount() - 1) {
            //最后一个右侧空白10dp，左侧空白7dp
            outRect.left = ScreenUtils.dpToPx(7);
            outRect.right = ScreenUtils.dpToPx(10);
        } else {
            //中间GoodsItem间距7dp
            outRect.left = ScreenUtils.dpToPx(7);
            outRect.right = 0;
        }
    }
}
