package com.dralalio.app.android.widget.InfiniteRecyclerView;

import android.content.Context;
import android.util.AttributeSet;

import com.dralalio.app.android.widget.recyclerviewpager.RecyclerViewPager;

/**
 * Paging list that never ends: with an {@link InfiniteAdapter} of two items or more, settling on
 * an end copy jumps without animation to the real item it shows.
 */
public class InfiniteRecyclerView extends RecyclerViewPager {

    public InfiniteRecyclerView(Context context) {
        super(context);
    }

    public InfiniteRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == SCROLL_STATE_IDLE && getAdapter() instanceof InfiniteAdapter) {
            int count = ((InfiniteAdapter) getAdapter()).getRealItemCount();
            int position = getCurrentPosition();
            if (count >= 2 && position == 0) {
                scrollToPosition(count);
            } else if (count >= 2 && position == count + 1) {
                scrollToPosition(1);
            }
        }
        super.onScrollStateChanged(state);
    }
}
