/*
 * Opens the zoom viewer on a chat message's image when it is tapped, handing over the tapped view;
 * the row model must carry a message with an image, as the chain is read without null checks.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;
import com.dralalio.app.android.ui.page.smartyservice.vh.MessageVH;
import com.dralalio.app.android.ui.page.smartyservice.vh.MessageVHListener;

class MessageImageClickListener implements MessageVHListener {
    final SmartYChatActivity activity;

    MessageImageClickListener(final SmartYChatActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(MessageVH mvh, View view) {
        ImageZoomViewerPager.startWithView(activity, mvh.getModel().message.image.image, view);
    }
}
