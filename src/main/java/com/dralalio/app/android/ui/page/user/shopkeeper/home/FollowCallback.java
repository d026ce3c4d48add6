/*
 * Shows a toast when a follow or unfollow request finishes, choosing the text from the user's
 * follow flag and the Boolean result.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.utils.ImageLoadUtils;

class FollowCallback implements ResultCallback<Boolean> {
    final ShopKeeperHeadLay headLay;

    FollowCallback(ShopKeeperHeadLay shopKeeperHeadLay) {

        headLay = shopKeeperHeadLay;
    }

    @Override
    public void onResult(Boolean data) {
        // 关注回调，弹出toast
        if (headLay.user.isFollow()) {
            // The follow flag is read when the result arrives, so a true flag selects the
            // follow-success text and a false flag selects the unfollow text. A false result shows
            // the same failure text in both cases.
            if (data) {
                ImageLoadUtils.showToast("关注成功");
            } else {
                ImageLoadUtils.showToast("操作失败");
            }
        } else {
            if (data) {
                ImageLoadUtils.showToast("取消关注，将不能看到该卖家的新动态哦");
            } else {
                ImageLoadUtils.showToast("操作失败");
            }
        }
    }
}
