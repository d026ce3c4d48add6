/*
 * Handles a debounced tap on one hot-zone link inside an AnomalyClickLay. It opens the link's URI
 * when one is present. It then either hands the link to the container's callback or, when there is
 * no callback, records a named click event and a stat request. The container's callback field is
 * read at click time, so it can be set after the listener is built.
 */
package com.dralalio.app.android.widget;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.hotzone.CYZSBannerHotLink;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.BannerLinkCallback;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.utils.analytics.EventParams;

class AnomalyLinkClickListener extends DebouncedClickListener {

    /**
     * 界面容器
     */
    final com.dralalio.app.android.widget.AnomalyClickLay lay;
    /**
     * 异形区内容
     */
    final CYZSBannerHotLink link;

    AnomalyLinkClickListener(AnomalyClickLay lay, CYZSBannerHotLink link) {
        this.lay = lay;
        this.link = link;
    }

    @Override
    public void onDebouncedClick(View v) {
        // An empty link skips navigation, but the callback or reporting below still runs.
        if (!TextUtils.isEmpty(link.link)) {
            DeepLinkRouter.openUri(link.link, lay.getContext(), true);
        }

        if (lay.callback != null) {
            lay.callback.onResult(link.linkId);

            // A BannerLinkCallback also receives the whole link object, after the id has gone
            // through onResult.
            if (lay.callback instanceof com.dralalio.app.android.listener.BannerLinkCallback) {
                ((BannerLinkCallback) lay.callback).onBannerClick(link);
            }
        } else {

            //语意化统计
            if (!TextUtils.isEmpty(link.title) && !TextUtils.isEmpty(link.name)) {
                // The named event is only sent when both title and name are non-empty.
                EventParams params = EventParams.create();
                params.put("topic_name", link.title);
                params.put("content_title", link.name);
                Analytics.getInstance().trackEvent("topicpage_maparea_click", params);
            }

            //接口统计
            if (!TextUtils.isEmpty(link.linkId)) {
                // This request runs independently of the named event above, so a link with an id
                // but no title still sends it.
                StatisticsController.getInstance(lay.context).statClickWithSubType(204, "", link.linkId, new EmptyCallback(this));
            }
        }
    }
}
