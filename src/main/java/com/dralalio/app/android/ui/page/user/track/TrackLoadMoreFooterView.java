/*
 * Sets the footer tip text for the footprint lists after each load attempt: a network error takes
 * priority and shows the connection-failure string, otherwise hasMore picks between the load-more
 * string and a fixed literal.
 */
package com.dralalio.app.android.ui.page.user.track;

import android.content.Context;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.loadmore.LoadMoreDefaultFooterView;
import com.dralalio.app.android.widget.loadmore.LoadMoreState;

public class TrackLoadMoreFooterView extends LoadMoreDefaultFooterView {
    public TrackLoadMoreFooterView(Context context) {
        super(context);
    }

    @Override
    public void showResult(LoadMoreState state, boolean hasMore, boolean networkError) {

        if (!networkError) {
            if (hasMore) {
                tipText.setText(R.string.track_load_more);
            } else {
                tipText.setText("没有更多足迹啦~");
            }

        } else {
            tipText.setText(R.string.p_connect_failure_toast);
        }
    }
}
