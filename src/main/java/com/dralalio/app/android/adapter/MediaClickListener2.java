/*
 * When a media cell is tapped, opens the fashion topic pager at that topic and media item. It then
 * asks the adapter to run requestMedia for the same item. The media's type string is turned into
 * an int with parseIntOrZero before it is passed to the activity.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.ui.page.fashion.detail.FashionTopicViewPagerActivity;
import com.dralalio.common.util.StringUtils;

class MediaClickListener2 implements View.OnClickListener {
    final FashionTopicAdapter adapter;
    final FashionMediaModel media;

    MediaClickListener2(FashionTopicAdapter adapter, FashionMediaModel media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        FashionTopicViewPagerActivity.start(adapter.context, media.topicId, media.mediaId, StringUtils.parseIntOrZero(media.type));
        adapter.requestMedia(media);
    }
}
