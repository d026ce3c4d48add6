/*
 * Opens a menu item's link through DeepLinkRouter and then reports the item's advertisement id to
 * the adapter's callback, if one is set.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuItemModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 菜单单项点击事件
 */
class GoodsMenuItemClickListener implements View.OnClickListener {
    final GoodsMenuItemAdapter adapter;
    final GoodsMenuItemModel item;

    GoodsMenuItemClickListener(GoodsMenuItemAdapter adapter, GoodsMenuItemModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Items without a link do nothing, and no click is reported for them.
        if (!TextUtils.isEmpty(item.link)) {
            DeepLinkRouter.openUri(item.link, adapter.context5, true);
            // 通知点击回调
            if (adapter.itemClickCallback != null) {
                adapter.itemClickCallback.onValue(String.valueOf(item.advertisementId));
            }
        }
    }
}
