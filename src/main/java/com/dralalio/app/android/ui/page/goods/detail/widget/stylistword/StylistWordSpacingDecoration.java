/*
 * Sets horizontal gaps for the stylist list: 10dp left of the first item, 7dp left of each later
 * item, and 10dp right of the last item unless it is also the first.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget.stylistword;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

/**
 * 搭配师推荐页间距
 */
class StylistWordSpacingDecoration extends RecyclerView.ItemDecoration {
    final GoodsDetailStylistWorkLay owner;

    StylistWordSpacingDecoration(GoodsDetailStylistWorkLay l) {
        owner = l;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
            //第一个左侧空白10dp，右侧没有留白
            outRect.left = ScreenUtils.dpToPx(10);
            outRect.right = 0;
        } else {
            //中间item间距7dp，最后一个右侧空白10dp
            outRect.left = ScreenUtils.dpToPx(7);
            // For example, with 3 items, positions 0, 1 and 2 get left/right gaps of 10/0, 7/0 and
            // 7/10 dp.
            if(pos == parent.getAdapter().getItemCount() - 1){
                outRect.right =  ScreenUtils.dpToPx(10);
            } else {
                outRect.right = 0;
            }

        }

    }
}
