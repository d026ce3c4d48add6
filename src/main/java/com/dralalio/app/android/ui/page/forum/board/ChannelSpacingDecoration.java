/*
 * Offsets each item in the header channel strip from the left. The first adapter position gets
 * 10dp and every later one 5dp, so the first channel sits further from the edge than the gaps
 * between channels.
 */
package com.dralalio.app.android.ui.page.forum.board;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class ChannelSpacingDecoration extends RecyclerView.ItemDecoration {
    final BoardListFragment fragment;


    ChannelSpacingDecoration(BoardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = ScreenUtils.dpToPx(10.0f);
        } else {
            outRect.left = ScreenUtils.dpToPx(5.0f);
        }
    }
}
