/*
 * Keeps the navibar's scroll offset in step with a RecyclerView by adding each vertical scroll
 * delta to it. It snaps the offset to 0 when the list reports it is at the top.
 */
package com.dralalio.app.android.kotlin.custom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class NavibarScrollListener extends RecyclerView.OnScrollListener {

    final BloggerNavibarView navibar;
    final View scrollView;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if(dy != 0) {
            BloggerNavibarView view = this.navibar;
            view.setScrollOffset(view.getScrollOffset() + dy);
            // 列表回到顶部时偏移量归零
            if(((RecyclerView)this.scrollView).computeVerticalScrollOffset() == 0) {
                this.navibar.setScrollOffset(0);
            }
        }

    }

    NavibarScrollListener(BloggerNavibarView navibar, View scrollView) {
        super();
        this.navibar = navibar;
        this.scrollView = scrollView;
    }
}
