/*
 * Click handler that ends editing on the create-work layout with stopEditing, then reports event
 * code "11" to its parent.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

class StopEditingClickListener implements View.OnClickListener {

    final StyListCreateWorkLay lay;

    StopEditingClickListener(StyListCreateWorkLay lay) {
        this.lay = lay;
    }

    @Override
    public void onClick(View v) {
        lay.stopEditing();
        lay.callParentEvent("11");
    }

}
