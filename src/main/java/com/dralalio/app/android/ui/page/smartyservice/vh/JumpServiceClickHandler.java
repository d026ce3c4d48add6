/*
 * Debounced click handler for a JumpServiceVH row: when the bound message has a link, it logs a
 * click event, adding the message's reason as an extra if there is one, then opens the link
 * through DeepLinkRouter with the holder's context.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;
import java.util.Map;

class JumpServiceClickHandler extends DebouncedClickListener {

    final JumpServiceVH vh;

    JumpServiceClickHandler(JumpServiceVH vh) {
        this.vh = vh;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (vh.model != null && !TextUtils.isEmpty(vh.model.message.link)) {
            // With no reason, the event is still logged with an empty extra map.
            Map<String, String> extraMap = new HashMap<>();
            if (!TextUtils.isEmpty(vh.model.message.reason)) {
                extraMap.put("reason", vh.model.message.reason);
            }
            EventStats.trackEventWithType("AIDialog", "customerService", "clickNavi", "", extraMap);

            DeepLinkRouter.openUri(vh.model.message.link, vh.mContext, true);
        }
    }
}
