/*
 * Spaces the media row's items horizontally: every item gets a 10 dp left inset, and only the last
 * adapter position also gets a 10 dp right inset.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class MediasSpacingDecoration extends RecyclerView.ItemDecoration {
    final MediasItemVH mediasItemVH;

    MediasSpacingDecoration(MediasItemVH mediasItemVH) {
        this.mediasItemVH = mediasItemVH;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        outRect.left = ScreenUtils.dpToPx(10);

        // For 3 items, positions 0 to 2 each get 10 dp on the left, and position 2 also gets 10 dp
        // on the right, which closes the row's end.
        if (pos == parent.getAdapter().getItemCount() - 1) {
            outRect.right =  ScreenUtils.dpToPx(10);
        } else {
            outRect.right = 0;
        }
    }
}
