/*
 * Opens the single-category post list when a post's category label is tapped, keeping the
 * adapter's user filter.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 分类点击事件监听器
 */
class CategoryClickListener implements View.OnClickListener {

    final ShopkeeperBroadcastAdapter adapter;
    final String categoryId, categoryName;

    CategoryClickListener(ShopkeeperBroadcastAdapter adapter, String categoryId, String categoryName) {
        this.adapter = adapter;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before handling it.
        VdsAgent.onClick(this, v);
        // Passes the adapter's filterUserId, so the category page stays limited to the same user
        // when there is one.
        SingleCateShopKeeperBroadcastActivity.launch(adapter.context, adapter.filterUserId, categoryId, categoryName);
    }

}
