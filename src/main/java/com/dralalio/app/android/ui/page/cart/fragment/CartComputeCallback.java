/*
 * Receives the cart's check-compute result before payment. A confirmed result with promotions
 * opens the promotion dialog; otherwise an anonymous user with no stored "loginBox" value is asked
 * to log in, and anyone else goes on through message 7 to uiHandler.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.ui.page.cart.model.CartCheckComputeModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * Listener for cart compute result.
 */
class CartComputeCallback extends SimpleSubscriber<CartCheckComputeModel> {
    final CYZSCartFragment fragment;

    CartComputeCallback(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CartCheckComputeModel model) {
        // A null model, an unconfirmed one or an empty promotion list all go to the login check.
        if (model != null && model.isConfirm() && model.getPromotionList() != null
                && model.getPromotionList().size() != 0) {
            // show promotion dialog
            fragment.showCheckComputeDialog(model.getTotalPrice(), model.getPromotionList());
        } else {
            // Login check
            String phone = AppSettings.getInstance().getString("loginBox");
            if (AppContext.isAnoymouseUser() && TextUtils.isEmpty(phone)) {
                fragment.initLoginHelpers();

                // Login dialog
                fragment.showLoginDialog();
            } else {
                fragment.uiHandler.sendEmptyMessage(7);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The toast is shown before the parent's error handling runs.
        ImageLoadUtils.showResToast(R.string.goods_card_failed);
        super.onError(e);
    }
}
