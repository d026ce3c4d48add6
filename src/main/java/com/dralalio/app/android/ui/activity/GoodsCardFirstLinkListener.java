/*
 * When the goods card's first link is tapped, opens the card data's noneTip link through
 * DeepLinkRouter.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GoodsCardFirstLinkListener extends DebouncedClickListener
{

    final GoodsCardActivity activity;

    GoodsCardFirstLinkListener(GoodsCardActivity goodscardactivity)
    {
        activity = goodscardactivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // An empty link makes the tap do nothing; noneTip itself must be non-null.
        if(!TextUtils.isEmpty(activity.cardData.noneTip.tipLink)) {
            // The true flag goes to DeepLinkRouter as it is, the same value the other goods card
            // listeners pass.
            DeepLinkRouter.openUri(activity.cardData.noneTip.tipLink, activity, true);
        }
    }
}
