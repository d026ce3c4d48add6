/*
 * Sets per-item spacing for the goods grid using sizes read through the activity's static
 * accessors. Positions below 2, and positions at or past the adapter's item count, are left as
 * they are. Positions 2 and 3 get no top space and later items get the activity's top offset. The
 * left and right sides depend on the grid span index.
 */
package com.dralalio.app.android.ui.page.icon.transition;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Description: 处理商品间间隔
 */
public final class GoodsItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A null parent leaves position null, which throws a NullPointerException instead of
        // skipping the item.
        Integer position = parent != null ? parent.getChildLayoutPosition(view) : null;
        if (position == null) {
            Intrinsics.throwNpe();
        }
        // 只处理位置 2 及之后的条目
        if (position < 2) return;
        // Positions outside the adapter's count keep whatever offsets outRect already holds.
        if (position >= TaobaoTransitionActivity.getRecyclerView(activity).getAdapter().getItemCount()) return;
        // 位置 2、3 不留上间距
        if (!Intrinsics.areEqual(position, Integer.valueOf(2)) && !Intrinsics.areEqual(position, Integer.valueOf(3))) {
            if (outRect != null) {
                outRect.top = TaobaoTransitionActivity.getTopOffset(activity);
            }
        } else {
            if (outRect != null) {
                outRect.top = 0;
            }
        }
        // 增加商品间间距
        ViewGroup.LayoutParams layoutParams = view != null ? view.getLayoutParams() : null;
        GridLayoutManager.LayoutParams gridParams;
        if (layoutParams instanceof GridLayoutManager.LayoutParams) {
            gridParams = (GridLayoutManager.LayoutParams) layoutParams;
        } else {
            gridParams = null;
        }
        GridLayoutManager.LayoutParams params = gridParams;
        // With a padding of 16 and a spacing of 10, span 0 gets left 16 and right 5, and the other
        // column gets left 5 and right 16, so neighbouring cells add up to one full spacing. Views
        // without grid params take the second branch.
        if ( params != null && params.getSpanIndex() == 0 ) {
            if (outRect != null) {
                outRect.left = TaobaoTransitionActivity.getHorizontalPadding(activity);
            }
            if (outRect != null) {
                outRect.right = TaobaoTransitionActivity.getItemSpacing(activity) / 2;
            }
        } else {
            if (outRect != null) {
                outRect.right = TaobaoTransitionActivity.getHorizontalPadding(activity);
            }
            if (outRect != null) {
                outRect.left = TaobaoTransitionActivity.getItemSpacing(activity) / 2;
            }
        }
    }

    GoodsItemDecoration(TaobaoTransitionActivity activity) {
        this.activity = activity;
    }

    final TaobaoTransitionActivity activity;
    
}
