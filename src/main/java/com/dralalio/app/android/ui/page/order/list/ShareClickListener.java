/*
 * Opens the group-buy share screen with the value 43 and the share details of the order at the
 * bound position; the group-buy and copy ids are turned into strings by string concatenation.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.bean.GroupInfo;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.ShareActivity;

import com.dralalio.app.android.bean.GroupInfo$ShareInfo;
class ShareClickListener extends DebouncedClickListener {
    final OrderListAdapter adapter;
    final int position;

    ShareClickListener(OrderListAdapter orderListAdapter, int position) {
        this.adapter = orderListAdapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        GroupInfo$ShareInfo info = ((CYZSOrder) adapter.items.get(position)).groupInfo.shareInfo;
        ShareActivity.startGroupBuyShare(adapter.context, 43, info.shareLink, info.content, info.title, info.imageUrl, info.path, info.groupBuyId + "", info.copyId + "");
    }
}
