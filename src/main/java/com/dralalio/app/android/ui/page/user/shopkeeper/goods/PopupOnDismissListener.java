/*
 * Points the title arrow down whenever the category popup closes, whichever path closed it.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.widget.PopupWindow;

class PopupOnDismissListener implements PopupWindow.OnDismissListener {

    final AllGoodsActivity activity;

    PopupOnDismissListener(AllGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.updateTitleArrow(true);
    }
}
