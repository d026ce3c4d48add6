/*
 * Debounced click action that opens the suit detail list for the suit of one broadcast item.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

import java.util.ArrayList;

class BroadcastSuitOpenAction extends DebouncedClickListener {

    final BroadcastContentView view;
    final ShopkeeperBroadcast.Content content;

    BroadcastSuitOpenAction(BroadcastContentView v, ShopkeeperBroadcast.Content cnt) {
        view = v;
        content = cnt;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A raw one-item list wraps content.suit so that SuitUtils.toSuitKeyList can build the
        // keys. It uses the same 13 and empty-string arguments as the goods click action.
        ArrayList items = new ArrayList<>();
        items.add(content.suit);
        DPYXNewDetailActivity.startSuitList(view.context,
                SuitUtils.toSuitKeyList(items, 13, ""),
                0);
    }
}
