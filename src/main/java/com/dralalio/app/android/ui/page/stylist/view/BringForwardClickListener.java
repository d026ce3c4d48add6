/*
 * Click handler that calls bringForward on the create-work layout, then reports event code "9" to
 * the layout's parent.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

/**
 * 向上移动点击
 */
class BringForwardClickListener implements View.OnClickListener {

    final StyListCreateWorkLay lay;

    BringForwardClickListener(StyListCreateWorkLay lay) {
        this.lay = lay;
    }

    @Override
    public void onClick(View v) {
        lay.bringForward();
        lay.callParentEvent("9");
    }

}
