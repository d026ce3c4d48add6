/*
 * Opens the share chooser on a debounced tap. It passes the loaded info's share link, content,
 * title and image, plus the activity id. It reaches the activity through the info callback that
 * created it.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBInfoModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class NewGoodsGroupBuyShareListener extends DebouncedClickListener {
    final NGGBInfoModel infoModel;
    final NewGoodsGroupBuyInfoCallback callback;

    NewGoodsGroupBuyShareListener(NewGoodsGroupBuyInfoCallback callback, NGGBInfoModel infoModel) {
        this.callback = callback;
        this.infoModel = infoModel;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The arguments go in this order: link, content, title, image, then activity id.
        CYZSShareViewChooser.startActivityShare(callback.activity, infoModel.shareLink, infoModel.shareContent, infoModel.shareTitle, infoModel.shareImage, callback.activity.activityId);
    }
}
