package com.dralalio.app.android.ui.page.cart.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Event handler for CYZSCartFragment.
 */
class CartFragmentHandler extends Handler {
    /**
     * A weak reference, so queued messages don't keep a detached fragment alive. If it is
     * collected, messages are ignored.
     */
    private final WeakReference<CYZSCartFragment> fragmentRef;

    CartFragmentHandler(CYZSCartFragment fragment) {
        fragmentRef = new WeakReference<CYZSCartFragment>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        CYZSCartFragment fragment = fragmentRef.get();
        if (fragment != null) {
            switch (msg.what) {
                // Drops further queued 1 messages so a burst of reload requests causes a single
                // load.
                case 1:
                    removeMessages(1);
                    fragment.loadCart();
                    break;

                // Messages 2 and 3 (from setAllSelected) select or clear every item, then update
                // the totals and the select-all box.
                case 2:
                    fragment.selectAll(true);
                    fragment.onDone();
                    break;

                case 3:
                    fragment.selectAll(false);
                    fragment.onDone();
                    break;

                // Message 4 follows each change of the totals: the selection is grouped and its
                // price computed.
                case 4:
                    fragment.groupSkus();
                    break;

                // Message 7 creates the order. The login dialog and the login checks post it.
                case 7:
                    fragment.goToPay();
                    break;

                default:
                    break;
            }
        }
    }
}
