/*
 * Fresco controller listener for the image in PayResultActivity's imageDialog: once the final
 * image is set, it anchors the close button to the right edge of svImageView with 10 dp top and
 * right margins.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.controller.BaseControllerListener;
import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

class PayAwardImageListener extends BaseControllerListener {
    final PayResultActivity activity;

    PayAwardImageListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinalImageSet(String id, Object o, Animatable animatable) {
        super.onFinalImageSet(id, o, animatable);
        View closeView = activity.imageDialog.findViewById(R.id.close_btn);
        // The cast requires the close button to sit in a RelativeLayout, since addRule exists only
        // on RelativeLayout params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.svImageView);
        params.topMargin = ScreenUtils.dpToPx(10.0F);
        params.rightMargin = ScreenUtils.dpToPx(10.0F);
        closeView.setLayoutParams(params);
    }
}
