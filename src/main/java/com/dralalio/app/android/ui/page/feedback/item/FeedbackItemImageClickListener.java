/*
 * On tap, opens the zoomable image viewer for the bound message's image link and passes the item's
 * image view along. Each tap is first reported to VdsAgent. Taps are ignored when no message or
 * image is bound.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;

/**
 * 点击图片查看大图
 */
class FeedbackItemImageClickListener implements View.OnClickListener{

    final FeedbackBasicItemLay itemLayout;

    FeedbackItemImageClickListener(FeedbackBasicItemLay lay) {
        itemLayout = lay;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if(itemLayout.feedback == null || itemLayout.feedback.image == null) return;
        //图文展示页面
        ImageZoomViewerPager.startWithView(itemLayout.context, itemLayout.feedback.image.link, itemLayout.imageView);
    }
}
