/*
 * Click handler on DebouncedClickListener that opens AppContext.newGiftModel's link through
 * DeepLinkRouter; the model is read at click time and must be set by then.
 */
package com.dralalio.app.android.ui.page.main;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GiftClickListener extends DebouncedClickListener {
    final MainActivity mainActivity;

    GiftClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // 打开新礼包links
        DeepLinkRouter.openUri(AppContext.newGiftModel.link, mainActivity, true);
    }
}
