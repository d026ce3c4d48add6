/*
 * Click handler for a function item: type 1 items get the location first through
 * NeedLocationCallback, and other items send their name as text with true right away.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.ui.page.smartyservice.vh.INeedClickListener;
import com.dralalio.app.android.ui.page.smartyservice.vh.INeedVH;

class FunctionsItemCallback implements INeedClickListener{
    final FunctionsCallback parent;
    FunctionsItemCallback(FunctionsCallback paramParent) {
        parent = paramParent;
    }
    @Override
    public void onNeedClick(INeedVH vh) {
        // type 1 needs the current location before sending
        if (vh.getModel().type == 1) {
            // The callback is set before start so the location result has somewhere to go.
            parent.activity.getLocationHelper().setCallback(new NeedLocationCallback(this, vh));
            parent.activity.getLocationHelper().start(parent.activity);
        } else {
            parent.activity.sendTextMessage(vh.getModel().name, true);
        }
    }
}
