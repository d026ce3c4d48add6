/*
 * Opens the tapped suit's suitLink through DeepLinkRouter, using the view holder's context;
 * because a listener is built on each bind, it carries the model last bound to that row.
 */
package com.dralalio.app.android.ui.page.relatedsuit.vh;

import android.view.View;

import com.dralalio.app.android.ui.page.relatedsuit.model.RelatedSuitModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class RelatedSuitClickListener implements ItemClickListener {

    final RelatedSuitGoodsVh vh;
    final RelatedSuitModel model;

    RelatedSuitClickListener(RelatedSuitGoodsVh vh,RelatedSuitModel model){
        this.vh = vh;
        this.model = model;
    }
    @Override
    public void onItemClick(int position, View view) {
        // The position and view arguments are not used; the target comes only from the captured
        // model.
        DeepLinkRouter.openUri(model.getSuitLink(), vh.mContext, true);
    }
}
