/*
 * Debounced tap that opens a fixed URL in the in-app web page. It uses the context given at
 * construction rather than the clicked view's, and passes false as the third argument. The
 * OrderGoodsItemView reference is unused.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

class WebLinkClickListener extends DebouncedClickListener {

    final OrderGoodsItemView view;
    final Context context;
    final String url;

    WebLinkClickListener(OrderGoodsItemView view, Context context, String url) {
        this.view = view;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onDebouncedClick(View v) {
        CyzsWebActivity.start(context, url, false);
    }
}
