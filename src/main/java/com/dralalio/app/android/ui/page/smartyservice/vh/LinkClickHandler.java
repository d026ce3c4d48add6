/*
 * Debounced click handler for a LinkView: it logs an event whose label depends on the route code
 * DeepLinkRouter gives for the link, with 141, 140 and 145 each mapped to its own label and any
 * other code logging nothing. It then opens the link with the view's context.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class LinkClickHandler extends DebouncedClickListener {

    final LinkView view;

    LinkClickHandler(LinkView view) {
        this.view = view;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A LinkView that has not been given a link ignores clicks.
        if (view.link != null) {
            if (DeepLinkRouter.getRouteCode(view.link.link) == 141) {
                EventStats.trackEventWithType("AIDialog", "goods", "clickNavi", "", null);
            } else if (DeepLinkRouter.getRouteCode(view.link.link) == 140) {
                EventStats.trackEventWithType("AIDialog", "suit", "clickNavi", "", null);
            } else if (DeepLinkRouter.getRouteCode(view.link.link) == 145) {
                EventStats.trackEventWithType("AIDialog", "confirmShape", "clickNavi", "", null);
            }

            DeepLinkRouter.openUri(view.link.link, view.getContext(), true);
        }
    }
}
