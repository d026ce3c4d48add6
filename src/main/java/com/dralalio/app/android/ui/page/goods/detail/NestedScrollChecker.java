/*
 * Tells the double-scroll container when a goods detail page may pass a drag on. A pull down is
 * allowed only when the current lower tab's list is at its top, and a pull up only when the upper
 * scroll view has reached its bottom.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.page.goods.detail.extra.GoodsCommentFragment;
import com.dralalio.app.android.ui.page.goods.detail.extra.GoodsDetailExtraFragment;
import com.dralalio.app.android.widget.doublescroll.PullChecker;

class NestedScrollChecker implements PullChecker {
    final GoodsDetailFragment fragment;

    NestedScrollChecker(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canPullDown() {
        // The current lower page is looked up in pageFragments by the view pager's selected index.
        BaseFragment current = fragment.pageFragments.get(fragment.viewPager.getCurrentItem());
        if (current instanceof GoodsDetailExtraFragment) {
            GoodsDetailExtraFragment extraFragment = (GoodsDetailExtraFragment) current;
            // An offset of 0 means the list is scrolled to its very top.
            return extraFragment.getRecyclerView().computeVerticalScrollOffset() == 0;
        } else if (current instanceof GoodsCommentFragment) {
            GoodsCommentFragment commentFragment = (GoodsCommentFragment) current;
            return commentFragment.getCommentRecyclerView().computeVerticalScrollOffset() == 0;
        }
        // Any other page type, or a missing one (instanceof is false for null), never blocks a
        // pull down.
        return true;
    }

    @Override
    public boolean canPullUp() {
        // 滑到底了
        fragment.topScrollView.computeScroll();
        // The bottom is reached when scrollY equals the child's height minus the container's top
        // height; a 2000 px child and an 800 px top height give 1200.
        return fragment.topScrollView.getScrollY() ==
                (fragment.topScrollView.getChildAt(0).getMeasuredHeight() - fragment.scrollContainer.getTopHeight());
    }
}
