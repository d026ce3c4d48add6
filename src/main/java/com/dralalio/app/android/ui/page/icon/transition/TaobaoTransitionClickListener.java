/*
 * On a debounced click, opens the link held by the activity's adapter through DeepLinkRouter, then
 * reports the click with the activity's goods id. Both values are read at click time.
 */
package com.dralalio.app.android.ui.page.icon.transition;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * Description:
 * 点击后打开商品链接并记录点击
 */
public final class TaobaoTransitionClickListener extends DebouncedClickListener {
    final TaobaoTransitionActivity activity;
    TaobaoTransitionClickListener(TaobaoTransitionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDebouncedClick(View view) {
        DeepLinkRouter.openUri(TaobaoTransitionActivity.getAdapter(activity).getLink(), activity,true);
        // Tracking runs after routing, so it is skipped if openUri throws.
        activity.trackGoodsClick(TaobaoTransitionActivity.getGoodsId(activity));
    }

}
