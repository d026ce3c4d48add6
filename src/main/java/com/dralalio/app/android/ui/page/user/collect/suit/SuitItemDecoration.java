/*
 * Sets horizontal insets for the two staggered columns of the collected-suit list, using the
 * fragment's adapter item count and its header and footer counts to decide which positions get
 * insets.
 */
package com.dralalio.app.android.ui.page.user.collect.suit;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.collect.suit.adapter.CollectSuitAdapter;

class SuitItemDecoration extends RecyclerView.ItemDecoration {
    final CollectSuitFragment fragment;

    SuitItemDecoration(CollectSuitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Positions below the total of adapter items plus header and footer views get column
        // insets; anything past that total gets none.
        if (parent.getChildLayoutPosition(view) < ((CollectSuitAdapter) fragment.adapter).getItems().size() + fragment.recyclerView.getHeaderCount() + fragment.recyclerView.getFooterCount()) {
            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                // Full-span rows get no horizontal inset and stretch edge to edge.
                if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).isFullSpan()) {
                    outRect.left = 0;
                    outRect.right = 0;
                } else {
                    // The left column gets the outer padding on its left and half the inner
                    // padding on its right, and the right column mirrors this. The gap between the
                    // columns is therefore one inner padding: an inner padding of 10px gives 5px +
                    // 5px, while 11px gives only 10px because of integer division.
                    if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0) {
                        outRect.left = fragment.getActivity().getResources()
                                .getDimensionPixelSize(R.dimen.suit_item_first_padding);
                        outRect.right = fragment.getActivity().getResources()
                                .getDimensionPixelSize(R.dimen.suit_item_inner_padding) / 2;
                    } else {
                        outRect.left = fragment.getActivity().getResources()
                                .getDimensionPixelSize(R.dimen.suit_item_inner_padding) / 2;
                        outRect.right = fragment.getActivity().getResources()
                                .getDimensionPixelSize(R.dimen.suit_item_first_padding);
                    }

                }
            }
        } else {
            // Positions outside the counted range get zero insets.
            outRect.left = 0;
            outRect.right = 0;
        }
    }
}
