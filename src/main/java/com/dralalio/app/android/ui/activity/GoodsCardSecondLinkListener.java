package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GoodsCardSecondLinkListener extends DebouncedClickListener
{
    final GoodsCardActivity activity;

    GoodsCardSecondLinkListener(GoodsCardActivity goodscardactivity)
    {
        activity = goodscardactivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // An empty link means the tap is ignored; overTip must already be set on cardData.
        if(!TextUtils.isEmpty(activity.cardData.overTip.tipLink)) {
            DeepLinkRouter.openUri(activity.cardData.overTip.tipLink, activity, true);
        }
    }
}
