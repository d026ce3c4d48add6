/*
 * Refreshes the header's follow count text when a follow action reports success, reading the count
 * from the header's current model.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import com.dralalio.app.android.listener.ResultCallback;

class TopFollowCallback implements ResultCallback<Boolean> {
    final TopItemVH topItemVh;

    TopFollowCallback(TopItemVH topItemVh) {
        this.topItemVh = topItemVh;
    }

    @Override
    public void onResult(Boolean result) {
        if (result) {
            topItemVh.followCountTextView.setText("关注人数: " + topItemVh.topItemModel.collectCount);
        }
    }
}
