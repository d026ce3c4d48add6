/*
 * On tap, scrolls the activity's sticky navigation layout back to the top and then hides the
 * scroll-to-top button.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.view.View;

class NewGoodsGroupBuyScrollTopListener implements View.OnClickListener {
    final NewGoodsGroupBuyActivity activity;

    NewGoodsGroupBuyScrollTopListener(NewGoodsGroupBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stickyNavLayout.scrollToTop();
        activity.scrollToTopView.setVisibility(View.GONE);
    }
}
