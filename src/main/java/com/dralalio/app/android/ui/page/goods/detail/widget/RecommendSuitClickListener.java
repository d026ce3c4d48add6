/*
 * On a debounced click, opens the suit's link through DeepLinkRouter using the owner layout's
 * context; a null or empty link makes the click do nothing.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailReferenceSuit;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 搭配.
 */
class RecommendSuitClickListener extends DebouncedClickListener{
    /**
     * Fixed at construction, so each suit view needs its own listener instance.
     */
    final GoodsDetailReferenceSuit suit;
    final GoodsRecommentLay owner;

    RecommendSuitClickListener(GoodsRecommentLay lay, GoodsDetailReferenceSuit s) {
        owner = lay; suit = s;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (!TextUtils.isEmpty(suit.link)) {
            DeepLinkRouter.openUri(suit.link, owner.context, true);
        }
    }
}
