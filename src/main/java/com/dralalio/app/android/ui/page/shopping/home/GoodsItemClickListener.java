/*
 * Click handler for a goods menu item image. When the item has a link, it opens it through the
 * deep-link router and then reports the item's advertisement id as a string to the adapter's click
 * callback. With an empty link it does nothing beyond analytics.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuItemModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GoodsItemClickListener implements View.OnClickListener {

    final GoodsListAdapter adapter;
    final GoodsMenuItemModel model;

    GoodsItemClickListener(GoodsListAdapter adapter, GoodsMenuItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        //跳转
        if (!TextUtils.isEmpty(model.link)) {
            DeepLinkRouter.openUri(model.link, adapter.context, true);
            // The callback is optional and is read at click time, so a callback set after binding
            // still takes effect.
            if (adapter.clickCallback != null) {
                adapter.clickCallback.onResult(String.valueOf(model.advertisementId));
            }
        }
    }

}
