/*
 * A Handler for a SkuItemView that holds only a weak reference, so queued messages do not keep the
 * view alive. A 1001 message refreshes the count from tempSku, and falls back to selectedSku when
 * tempSku is null.
 */
package com.dralalio.app.android.widget;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class SkuItemHandler extends Handler {

    private final WeakReference<SkuItemView> viewRef;

    SkuItemHandler(SkuItemView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SkuItemView view = viewRef.get();
        if (view == null) {
            return;
        }

        switch (msg.what) {
            case 1001:
                if (view.tempSku == null) {
                    view.tempSku = view.selectedSku;
                }
                view.updateCount(view.tempSku);
                break;
        }
    }
}
