/*
 * Runnable that sizes the hot-zone click layer to match the advertisement image and then gives it
 * the host's hot links. It reads both views through the host layout's view cache and copies the
 * image view's layout width and height onto the click layer. It then passes the click layer's
 * measured size to setHotData. It does nothing when the click layer has no layout params, or when
 * the image info is missing or has a width or height of zero or less.
 */
package com.dralalio.app.android.ui.page.topic.detail.view;

import android.view.ViewGroup;

import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.AnomalyClickLay;
import com.dralalio.app.android.widget.FitImageView;

final class AnomalyLayoutSizer implements Runnable {
    final TopicDetailAdvertiseListener host;
    final ImageInfo imageInfo;

    /**
     * 添加热区
     */
    @Override
    public final void run() {
        ViewGroup.LayoutParams advertiseImageParam = ((FitImageView) host.layout.findViewCache(R.id.advertiseImageView)).getLayoutParams();
        ViewGroup.LayoutParams anomalyParam = ((AnomalyClickLay) host.layout.findViewCache(R.id.anomalyClickLayout)).getLayoutParams();
        // imageInfo only gates the work here. Its own width and height are never copied, because
        // the size comes from the image view's layout params.
        if (null == anomalyParam || null == imageInfo ||
                imageInfo.getWidth() <= 0 || imageInfo.getHeight() <= 0) {
            return;
        }
        anomalyParam.width = advertiseImageParam.width;
        anomalyParam.height = advertiseImageParam.height;
        ((AnomalyClickLay) host.layout.findViewCache(R.id.anomalyClickLayout)).setLayoutParams(anomalyParam);
        ((AnomalyClickLay) host.layout.findViewCache(R.id.anomalyClickLayout)).setHotData(host.hotLinks, null, ((AnomalyClickLay) host.layout.findViewCache(R.id.anomalyClickLayout)).getMeasuredWidth(), ((AnomalyClickLay) host.layout.findViewCache(R.id.anomalyClickLayout)).getMeasuredHeight());
    }

    AnomalyLayoutSizer(TopicDetailAdvertiseListener topicDetailAdvertiseListener, ImageInfo imageInfo) {
        this.host = topicDetailAdvertiseListener;
        this.imageInfo = imageInfo;
    }
}
