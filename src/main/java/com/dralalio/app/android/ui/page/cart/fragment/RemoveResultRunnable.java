/*
 * Reports a removal on the UI thread: result 0 reloads the cart through loadCart so the list shows
 * the change, and any other code shows a fixed toast.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import com.dralalio.app.android.utils.ImageLoadUtils;

class RemoveResultRunnable implements Runnable {

    final RemoveItemsCallback callback;
    final int resultCode;

    RemoveResultRunnable(RemoveItemsCallback callback, int resultCode) {
        this.callback = callback;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        if (0 == resultCode) {
            callback.fragment.loadCart();
        } else {
            ImageLoadUtils.showToast("不好意思，商品移除失败");
        }
    }

}
