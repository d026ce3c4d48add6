/*
 * Shows or hides the pager activity's bottom bar as content scrolls. With a RecyclerView it keeps
 * a running scroll total in the activity's shared viewedCount and hides the bar only on a downward
 * step away from the top. Without one, dy is compared with the value from the previous call. The
 * cut-off is the bottom_bar_height dimension, read on the first call.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.LogUtil;

class BottomBarScrollListener extends RecyclerScrollListener {
    final FashionTopicViewPagerActivity pagerActivity;
    private int threshold = 0;
    private int lastOffset = 0;

    BottomBarScrollListener(FashionTopicViewPagerActivity fashionTopicViewPagerActivity) {
        super(fashionTopicViewPagerActivity);
        this.pagerActivity = fashionTopicViewPagerActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, boolean stateChanged) {
        if (stateChanged) {
            this.settling = true;
        }
        // Zero means the dimension has not been read yet; the int cast drops any fraction of a
        // pixel.
        if (this.threshold == 0) {
            this.threshold = (int) this.pagerActivity.getResources().getDimension(R.dimen.bottom_bar_height);
        }
        if (recyclerView == null) {
            if (this.lastOffset != dy) {
                // With threshold 150 and a previous value of 200, a value of 300 hides the bar,
                // and a following 250 shows it again because it is below 200.
                if (dy <= this.threshold || this.lastOffset >= dy) {
                    this.pagerActivity.bottomBar.setVisibility(View.VISIBLE);
                } else {
                    this.pagerActivity.bottomBar.setVisibility(View.INVISIBLE);
                }
            }
            this.lastOffset = dy;
        } else {
            int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            LogUtil.debugFormat("tester", "" + recyclerView.getVisibility());
            this.pagerActivity.viewedCount += dy;
            if (dy != 0) {
                // hide the bottom bar only when scrolling down past the threshold and away from the top
                if (firstVisiblePosition == 0 || this.pagerActivity.viewedCount < this.threshold || dy <= 0) {
                    this.pagerActivity.bottomBar.setVisibility(View.VISIBLE);
                } else {
                    this.pagerActivity.bottomBar.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
