/*
 * Opens the current chat image's link in ImageZoomViewerPager, passing the owner's imageView, and
 * does nothing when the owner has no chat or no image. Unlike most listeners here it is not
 * debounced, and it reports each click to VdsAgent first.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;

class ImageClickListener implements View.OnClickListener {

    final ChatBasicItemLay owner;

    ImageClickListener(ChatBasicItemLay owner){
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View v){
        VdsAgent.onClick(this, v);
        if (owner.chat != null && owner.chat.image != null) {
            ImageZoomViewerPager.startWithView(owner.context, owner.chat.image.link, owner.imageView);
        }
    }
}
