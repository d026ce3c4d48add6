/*
 * Calls the item's bindFollow on click, skipping the call when no work is bound to the item.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

/**
 * 标签类型作品关注点击
 */
class PopularWorkClickListener implements View.OnClickListener {

    final StyListPopularWorkItem item;

    PopularWorkClickListener(StyListPopularWorkItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (null != item.work)
            item.bindFollow();
    }

}
