/*
 * Click listener on a broadcast item's image. It reports the click to the GrowingIO agent and then
 * hands the image link to DeepLinkRouter, using the context of the broadcast view.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BroadcastImageClickListener implements View.OnClickListener {

    final BroadcastContentView view;

    final ShopkeeperBroadcast.Content content;

    /**
     * Both references stay fixed for the listener's life. content.image must be set before any
     * click, because onClick reads its link field.
     */
    BroadcastImageClickListener(BroadcastContentView v, ShopkeeperBroadcast.Content cnt) {
            view = v;
            content = cnt;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The link is passed unchecked; unlike BannerImageClickListener, an empty link still goes to
        // the router.
        VdsAgent.onClick(this, v);
        //直接进行deeplinkrouter处理
        DeepLinkRouter.openUri(content.image.link, view.context, true);
    }
}
