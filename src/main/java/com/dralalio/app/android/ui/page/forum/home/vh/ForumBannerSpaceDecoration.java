/*
 * Spaces the items of the banner list. Every item gets left spacing and only the last item also
 * gets right spacing, so neighbours are separated by a single gap and both ends keep a margin.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ForumBannerSpaceDecoration extends RecyclerView.ItemDecoration{

    private int spacing;
    final ForumBannerListVH bannerList;

    public ForumBannerSpaceDecoration(ForumBannerListVH bannerList, int spacing) {
        this.bannerList = bannerList;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.left = this.spacing;

        // With spacing 8 and three items, the row reads 8, item, 8, item, 8, item, 8.
        if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.right = this.spacing;
        } else {
            outRect.right = 0;
        }
    }
}
