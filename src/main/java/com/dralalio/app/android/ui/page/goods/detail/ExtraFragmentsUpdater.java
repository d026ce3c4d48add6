/*
 * Pushes the recommendation list to each page fragment built so far, once ExtraGoodsCallback has
 * filled it. It runs on the UI thread.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.page.goods.detail.extra.GoodsCommentFragment;
import com.dralalio.app.android.ui.page.goods.detail.extra.GoodsDetailExtraFragment;

class ExtraFragmentsUpdater implements Runnable {
    final ExtraGoodsCallback parent;

    ExtraFragmentsUpdater(ExtraGoodsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Only pages the adapter has already built are in pageFragments. Pages built later pick up
        // recommendList in getItem.
        int count = parent.fragment.pageFragments.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                BaseFragment fg = parent.fragment.pageFragments.valueAt(i);
                if (fg != null) {
                    // Detail and material pages append the items, while the comment page replaces
                    // its extra list with them.
                    if (fg instanceof GoodsDetailExtraFragment) {
                        ((GoodsDetailExtraFragment) fg).appendExtraModels(parent.fragment.recommendList.list);
                    } else if (fg instanceof GoodsCommentFragment) {
                        ((GoodsCommentFragment) fg).setExtraList(parent.fragment.recommendList.list);
                    }
                }
            }
        }
    }
}
