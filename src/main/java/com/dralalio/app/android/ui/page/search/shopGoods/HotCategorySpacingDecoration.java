/*
 * Spaces horizontal RecyclerView items: every item gets 15dp on its right and only the first gets
 * 15dp on its left, so n items get n+1 equal gaps.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class HotCategorySpacingDecoration extends RecyclerView.ItemDecoration {
    final SearchShopGoodsHotLay hotLay;

    HotCategorySpacingDecoration(SearchShopGoodsHotLay hotLay) {
        this.hotLay = hotLay;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed; that case
        // takes the zero left inset.
        int position = parent.getChildAdapterPosition(view);

        outRect.right = ScreenUtils.dpToPx(15);
        if (position == 0) {
            outRect.left = ScreenUtils.dpToPx(15);
        } else {
            outRect.left = 0;
        }

    }
}
