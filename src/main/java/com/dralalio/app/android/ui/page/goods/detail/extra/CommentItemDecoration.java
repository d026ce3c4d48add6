/*
 * Adds side insets to type 107 cells in the comment grid and leaves all other rows, headers and
 * footers without offsets. The RecyclerView position counts header views, so it is shifted back by
 * the header count before CommentListAdapter is asked for the type. getSpanIndex, however, is
 * given the unshifted position.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

class CommentItemDecoration extends RecyclerView.ItemDecoration {

    final GoodsCommentFragment fragment;
    final CYZSHeaderAndFooterRecyclerView recyclerView;
    final GridLayoutManager layoutManager;

    CommentItemDecoration(GoodsCommentFragment fragment, CYZSHeaderAndFooterRecyclerView recyclerView, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        // Positions below the header count are headers; positions at or past headers plus items
        // are footers. With 1 header and 10 items, positions 1 to 10 pass and 11 returns. A -1
        // position also returns here.
        if (pos < recyclerView.getHeaderCount()
                || pos >= ((CommentListAdapter) fragment.adapter).getItemCount() + recyclerView.getHeaderCount()) {
            return;
        }

        int typeId = ((CommentListAdapter) fragment.adapter).getItemViewType(pos - recyclerView.getHeaderCount());
        if (typeId != 107) return;

        int spanSize = fragment.getSpanCount();
        int spanIndex = layoutManager.getSpanSizeLookup().getSpanIndex(pos, spanSize);
        // The first span gets small padding on its outer left and half the list margin inside;
        // other spans mirror this, so two adjacent cells add up to one full list margin between
        // them.
        if (spanIndex == 0) {
            outRect.left = fragment.getResources().getDimensionPixelSize(R.dimen.common_small_padding);
            outRect.right = fragment.getResources().getDimensionPixelSize(R.dimen.common_list_margin) / 2;
        } else {
            outRect.right = fragment.getResources().getDimensionPixelSize(R.dimen.common_small_padding);
            outRect.left = fragment.getResources().getDimensionPixelSize(R.dimen.common_list_margin) / 2;
        }
    }
}
