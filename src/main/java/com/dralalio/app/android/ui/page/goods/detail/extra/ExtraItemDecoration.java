/*
 * Gives type 107 cells in the extra-info grid the same side insets as the comment list: small
 * padding toward the outer edge, half the list margin toward the neighbour. No header count is
 * subtracted, so the RecyclerView position goes straight to ExtraListAdapter and to getSpanIndex.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.R;

class ExtraItemDecoration extends RecyclerView.ItemDecoration {

    final GoodsDetailExtraFragment fragment;
    final GridLayoutManager layoutManager;

    ExtraItemDecoration(GoodsDetailExtraFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        // Positions at or past ExtraListAdapter's item count get no offset, so only real rows
        // reach getItemViewType.
        if (pos >= ((ExtraListAdapter) fragment.adapter).getItemCount()) {
            return;
        }

        int typeId = ((ExtraListAdapter) fragment.adapter).getItemViewType(pos);
        if (typeId != 107) return;

        int spanSize = fragment.getSpanCount();
        int spanIndex = layoutManager.getSpanSizeLookup().getSpanIndex(pos, spanSize);

        if (spanIndex == 0) {
            outRect.left = fragment.getResources().getDimensionPixelSize(R.dimen.common_small_padding);
            outRect.right = fragment.getResources().getDimensionPixelSize(R.dimen.common_list_margin) / 2;
        } else {
            outRect.right = fragment.getResources().getDimensionPixelSize(R.dimen.common_small_padding);
            outRect.left = fragment.getResources().getDimensionPixelSize(R.dimen.common_list_margin) / 2;
        }
    }
}
