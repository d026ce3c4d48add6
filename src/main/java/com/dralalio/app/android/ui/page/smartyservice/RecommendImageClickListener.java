/*
 * Opens the zoom viewer on a recommendation row's image when it is tapped, passing the tapped view
 * along; the row model must hold a message with an image, since the chain is read unchecked.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;
import com.dralalio.app.android.ui.page.smartyservice.vh.RecommendImageListener;
import com.dralalio.app.android.ui.page.smartyservice.vh.RecommendVH;

class RecommendImageClickListener implements RecommendImageListener {
    final SmartYChatActivity activity;

    RecommendImageClickListener(final SmartYChatActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(RecommendVH vh, View v) {
        ImageZoomViewerPager.startWithView(activity, vh.getModel().message.image.image, v);
    }
}
