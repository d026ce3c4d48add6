/*
 * Hides the soft keyboard of the activity's inputLayout on every scroll change reported by the
 * search widget. The four offset values are not read.
 */
package com.dralalio.app.android.ui.page.search.goods;

import com.dralalio.app.android.ui.page.search.widget.OnScrollListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class OffsetChangeListener implements OnScrollListener {
    final SearchGoodsActivity activity;

    OffsetChangeListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(int left, int top, int oldLeft, int oldTop) {
        ImageLoadUtils.hideSoftInput(activity, activity.inputLayout);
    }
}
