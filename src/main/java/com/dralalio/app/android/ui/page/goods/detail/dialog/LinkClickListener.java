/*
 * Opens the recommendation link through DeepLinkRouter when the recommend text is clicked. Nothing
 * happens when the goods info, its recommend block or the link is null or empty.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class LinkClickListener extends DebouncedClickListener {
    final RecommendShareDialog dialog;

    LinkClickListener(RecommendShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (dialog.goodsInfo != null && dialog.goodsInfo.recommend != null && !TextUtils.isEmpty(dialog.goodsInfo.recommend.link)) {
            DeepLinkRouter.openUri(dialog.goodsInfo.recommend.link, dialog.activity, true);
        }
    }
}
