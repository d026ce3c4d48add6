/*
 * ActionCallback that keeps a reference to the SwapShareCallbackClickListener it was created for.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.listener.ActionCallback;

class OuterCallbackAdapter implements ActionCallback {

    final SwapShareCallbackClickListener owner;

    OuterCallbackAdapter(SwapShareCallbackClickListener swapShareClickListener) {
        owner = swapShareClickListener;
    }

    @Override
    public void onAction() {}

    @Override
    public void onCancel() {}
}
