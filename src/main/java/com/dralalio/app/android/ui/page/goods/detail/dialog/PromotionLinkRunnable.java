/*
 * Posted with a 300 ms delay after a promotion tap event; when run, it opens through
 * DeepLinkRouter the link of the promotion at the captured position.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import com.dralalio.app.android.utils.DeepLinkRouter;

class PromotionLinkRunnable implements Runnable {
    final GoodsDetailPromotionDialog promotionDialog;
    final int position;

    PromotionLinkRunnable(GoodsDetailPromotionDialog promotionDialog, int position) {
        this.promotionDialog = promotionDialog;
        this.position = position;
    }

    @Override
    public void run() {
        DeepLinkRouter.openUri(this.promotionDialog.promotions.get(this.position).getLink(), this.promotionDialog.getContext(), true);
    }
}
