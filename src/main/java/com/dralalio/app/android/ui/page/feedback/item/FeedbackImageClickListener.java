/*
 * Opens ImageZoomViewerPager on the link of the feedback's image when the view is tapped, passing
 * the tapped view along.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.view.View;

import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;

/**
 * 图片点击处理事件
 */
class FeedbackImageClickListener implements View.OnClickListener {

    final FeedbackBasicItemLay lay;

    FeedbackImageClickListener(FeedbackBasicItemLay lay) {
        this.lay = lay;
    }

    @Override
    public void onClick(View v) {
        // Reads lay.feedback at click time, not at construction, and a tap does nothing when there
        // is no feedback or no image.
        if (lay.feedback != null && lay.feedback.image != null) {
            ImageZoomViewerPager.startWithView(lay.context, lay.feedback.image.link, v);
        }
    }
}
