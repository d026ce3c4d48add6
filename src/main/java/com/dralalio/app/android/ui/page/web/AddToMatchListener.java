/*
 * On click, broadcasts the stored url through BroadcastSender and shows a fixed toast. It then
 * finishes the activity passed at construction, so the page closes right after the link is handed
 * off.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;

class AddToMatchListener
        extends DebouncedClickListener {
    final String url;
    final CyzsWebActivity activity;

    AddToMatchListener(CyzsWebActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onDebouncedClick(View v) {
        BroadcastSender.sendAddGoodsLinkBroadcast(url);
        ImageLoadUtils.showToast("\u5df2\u6dfb\u52a0\u5230\u642d\u914d\u4e2d~");
        this.activity.finish();
    }
}
