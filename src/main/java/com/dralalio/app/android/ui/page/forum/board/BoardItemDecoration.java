/*
 * Sets only the left offset of each item in the board header's horizontal list: 10 dp before the
 * first item and 5 dp before every other one.
 */
package com.dralalio.app.android.ui.page.forum.board;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class BoardItemDecoration extends RecyclerView.ItemDecoration {
    final ForumBoardListFragment fragment;
    BoardItemDecoration(ForumBoardListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position gives -1 here, which falls into the 5 dp branch.
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
            outRect.left = ScreenUtils.dpToPx(10.0F);
        } else {
            outRect.left = ScreenUtils.dpToPx(5.0F);
        }
    }
}
