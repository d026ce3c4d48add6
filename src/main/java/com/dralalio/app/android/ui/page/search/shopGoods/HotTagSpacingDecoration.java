/*
 * Adds a 15dp gap to the right of every item in the hot-tag RecyclerView.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class HotTagSpacingDecoration extends RecyclerView.ItemDecoration {

    final SearchShopGoodsHotLay hotLay;

    HotTagSpacingDecoration(SearchShopGoodsHotLay hotLay) {
        this.hotLay = hotLay;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        outRect.right = ScreenUtils.dpToPx(15.0f);
        // Only the first adapter position also gets a 15dp left inset, so the row opens with the
        // same gap that separates later items.
        if (pos == 0) {
            outRect.left = ScreenUtils.dpToPx(15.0f);
        } else {
            outRect.left = 0;
        }
    }
}
