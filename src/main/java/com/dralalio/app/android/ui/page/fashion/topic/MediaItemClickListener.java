/*
 * Row click for a topic media item: when the model has a non-empty link, it opens that link
 * through DeepLinkRouter with the adapter's context; otherwise the click does nothing.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class MediaItemClickListener extends DebouncedClickListener {
    final FashionTopicMediaAdapter adapter;
    final FashionMediaModel model;

    MediaItemClickListener(FashionTopicMediaAdapter adapter, FashionMediaModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (model != null && !TextUtils.isEmpty(model.link)) {
            DeepLinkRouter.openUri(model.link, adapter.context, true);
        }
    }
}
