/*
 * Click handler that calls the layout's undo. Unlike the other layout buttons here, it sends no
 * parent event.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

/**
 * 撤销按钮点击
 */
class UndoClickListener implements View.OnClickListener {

    final StyListCreateWorkLay lay;

    UndoClickListener(StyListCreateWorkLay lay) {
        this.lay = lay;
    }

    @Override
    public void onClick(View v) {
        lay.undo();
    }

}
