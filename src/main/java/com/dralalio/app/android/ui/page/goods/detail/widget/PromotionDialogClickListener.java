/*
 * Shows the goods promotion dialog on a debounced tap. The dialog is created lazily and kept on
 * the info layout, so repeated taps reuse it. Each time, its promotions are refreshed from the
 * model before it is shown through a fade transaction on the host activity's support fragment
 * manager.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;
import com.dralalio.app.android.ui.page.goods.detail.dialog.GoodsDetailPromotionDialog;

class PromotionDialogClickListener extends DebouncedClickListener {

    final GoodsDetailInfoLay lay;
    final GoodsDetailInfoModel model;

    PromotionDialogClickListener(GoodsDetailInfoLay lay, GoodsDetailInfoModel model) {
        this.lay = lay;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (lay.promotionDialog == null) {
            lay.promotionDialog = new GoodsDetailPromotionDialog();
        }

        // Promotions are set even when the dialog is already showing, so an open dialog holds the
        // latest list.
        lay.promotionDialog.setPromotions(model.getPromotions());
        // A dialog that is already added, visible or being removed is not shown again, so a second
        // tap cannot add the same fragment twice.
        if (lay.promotionDialog.isAdded() ||
                lay.promotionDialog.isVisible() ||
                lay.promotionDialog.isRemoving()) {
        } else {
            // The layout's context is cast to BaseActivity, so this works only when the layout
            // lives in such an activity.
            android.support.v4.app.FragmentTransaction ft = ((BaseActivity) lay.getContext()).getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            GoodsDetailPromotionDialog dialog = lay.promotionDialog;
            // When the dialog is a DialogFragment, showing goes through the GrowingIO agent;
            // otherwise show is called directly. Both paths use the same tag.
            if (!(dialog instanceof DialogFragment)) {
                dialog.show(ft, "goodsDetailPromotion");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) dialog, ft, "goodsDetailPromotion");
            }
        }
    }
}
