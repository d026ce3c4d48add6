/*
 * On any scroll report from the search widget, hides the soft keyboard tied to the search input,
 * with the activity as context; the scroll offsets are ignored.
 */
package com.dralalio.app.android.ui.page.search.suit;

import com.dralalio.app.android.ui.page.search.widget.OnScrollListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SuitShareCallback implements OnScrollListener
{
    final SearchSuitActivity activity;

    SuitShareCallback(final SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(final int l, final int t, final int oldl, final int oldt) {
        ImageLoadUtils.hideSoftInput(this.activity, this.activity.searchInputLay.getInput());
    }
}
