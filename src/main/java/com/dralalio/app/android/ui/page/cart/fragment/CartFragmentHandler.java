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

                // Messages 2 and 3 set refresh mode to true and false before loading.
                case 2:
                    fragment.setRefreshMode(true);
                    fragment.loadCart();
                    break;

                case 3:
                    fragment.setRefreshMode(false);
                    fragment.loadCart();
                    break;

                case 4:
                    fragment.updateCartView();
                    break;

                // Message 7 creates the order. The login dialog and the login checks post it.
                case 7:
                    fragment.createOrder();
                    break;

                default:
                    break;
            }
        }
    }
}
