/*
 * Click handler that clears the layout's selection with clearSelection, then passes event code
 * "12" to the layout's parent.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

/**
 * 放弃当前点击
 */
class ClearSelectionClickListener implements View.OnClickListener {

    final StyListCreateWorkLay lay;

    ClearSelectionClickListener(StyListCreateWorkLay lay) {
        this.lay = lay;
    }

    @Override
    public void onClick(View v) {
        lay.clearSelection();
        lay.callParentEvent("12");
    }

}
