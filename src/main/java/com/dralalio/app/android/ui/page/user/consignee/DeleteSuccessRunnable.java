/*
 * Completes a successful delete on the UI thread: it shows a toast, hides the loading state and
 * returns the deleted address to the list screen.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.app.Activity;
import android.content.Intent;

import com.dralalio.app.android.utils.ImageLoadUtils;

class DeleteSuccessRunnable implements Runnable {

    final DeleteCallback callback;

    DeleteSuccessRunnable(DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ImageLoadUtils.showToast("删除成功");
        callback.activity.hideLoading();
        // 返回列表页
        Intent intent = new Intent();
        // Action 1 marks a delete in the result the list screen receives; SaveCallback sends 2 or
        // 3 for saves.
        intent.putExtra("extra_action", 1);
        intent.putExtra("extra_shippingInfo", callback.activity.shippingInfo);
        callback.activity.setResult(Activity.RESULT_OK, intent);
        callback.activity.finish();
    }
}
