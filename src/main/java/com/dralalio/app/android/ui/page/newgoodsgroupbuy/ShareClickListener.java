/*
 * Opens the share chooser on a debounced tap. It passes the info model's share link, content,
 * title and image, plus the activity id reached through the callback's activity. InfoLoadCallback
 * registers it only when redirectCoupon is empty.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBInfoModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class ShareClickListener extends DebouncedClickListener {
    final InfoLoadCallback callback;
    final NGGBInfoModel info;


    ShareClickListener(InfoLoadCallback callback, NGGBInfoModel info) {
        this.callback = callback;
        this.info = info;
    }


    @Override
    public void onDebouncedClick(View v) {
        CYZSShareViewChooser.startActivityShare(callback.activity, info.shareLink, info.shareContent, info.shareTitle,
                info.shareImage, callback.activity.activityId);
    }
}
