/*
 * Closes the category popup from its close button after passing the click to VdsAgent. The dismiss
 * then resets the title arrow through PopupOnDismissListener.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PopupCloseClickListener implements View.OnClickListener {

    final AllGoodsActivity activity;

    PopupCloseClickListener(AllGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.categoryPopup.dismiss();
    }
}
