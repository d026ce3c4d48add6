/*
 * Starts a link share from the goods card data alone; the content falls back to the title when
 * shareContent is null or empty.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.data.GoodsCardData;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.ShareActivity;

class GoodsCardShareDefaultListener extends DebouncedClickListener
{

    final GoodsCardActivity activity;
    final GoodsCardData info;

    GoodsCardShareDefaultListener(GoodsCardActivity goodscardactivity, GoodsCardData goodscarddata)
    {
        activity = goodscardactivity;
        info = goodscarddata;
    }

    /**
     * Unlike GoodsCardShareClickListener, this listener gives shareImage no fallback, so an empty
     * shareImage is passed to ShareActivity as it is.
     */
    @Override
    public void onDebouncedClick(View view) {
        ShareActivity.launchLinkShare(activity, info.shareLink, info.title, TextUtils.isEmpty(info.shareContent) ? info.title : info.shareContent, info.shareImage, info.path);
    }
}
