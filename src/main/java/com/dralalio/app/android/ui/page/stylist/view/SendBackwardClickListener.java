/*
 * Click handler that calls sendBackward on the layout, then reports event code "10" to the
 * layout's parent.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

/**
 * 向下移动点击
 */
class SendBackwardClickListener implements View.OnClickListener {

    final StyListCreateWorkLay lay;

    SendBackwardClickListener(StyListCreateWorkLay lay) {
        this.lay = lay;
    }

    @Override
    public void onClick(View v) {
        lay.sendBackward();
        lay.callParentEvent("10");
    }

}
