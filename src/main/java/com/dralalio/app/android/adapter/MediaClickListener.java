/*
 * Used for the right cell of a media row: after passing the click to VdsAgent it opens
 * FashionTopicViewPagerActivity at the media's topic and id, then records the click through the
 * adapter.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.ui.page.fashion.detail.FashionTopicViewPagerActivity;
import com.dralalio.common.util.StringUtils;

class MediaClickListener implements View.OnClickListener {

    final FashionTopicAdapter adapter;
    final FashionMediaModel media;

    MediaClickListener(FashionTopicAdapter adapter, FashionMediaModel media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        // The type string is parsed with parseIntOrZero before it is passed as the third argument.
        FashionTopicViewPagerActivity.start(adapter.context, media.topicId, media.mediaId, StringUtils.parseIntOrZero(media.type));
        adapter.requestMedia(media);
    }
}
