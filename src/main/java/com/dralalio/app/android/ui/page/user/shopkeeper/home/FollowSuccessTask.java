/*
 * Runs on the UI thread after a follow succeeds, switching the header's follow view to the
 * followed state and then showing a confirmation toast.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import com.dralalio.app.android.utils.ImageLoadUtils;

class FollowSuccessTask implements Runnable {
    final ShopKeeperFollowCallback owner;

    FollowSuccessTask(ShopKeeperFollowCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.lay.updateFollowState(true);
        ImageLoadUtils.showToast("\u5173\u6ce8\u6210\u529f\uff0c\u53ef\u5728\u9996\u9875\u5173\u6ce8\u5217\u8868\u83b7\u53d6\u6700\u65b0\u52a8\u6001");
    }
}
