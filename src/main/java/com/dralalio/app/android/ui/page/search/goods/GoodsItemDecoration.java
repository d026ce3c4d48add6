/*
 * Adds an 8dp left gap before every item and an 8dp right gap after the last item, where last is
 * judged by the activity's brandAdapter item count.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class GoodsItemDecoration extends RecyclerView.ItemDecoration {
    final SearchGoodsActivity activity;

    GoodsItemDecoration(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = ScreenUtils.dpToPx(8.0F);
        // The position is compared with brandAdapter's count, not with the count of the parent's
        // adapter.
        if (parent.getChildAdapterPosition(view) == activity.brandAdapter.getItemCount() - 1) {
            outRect.right = ScreenUtils.dpToPx(8.0F);
        } else {
            outRect.right = 0;
        }
    }
}
