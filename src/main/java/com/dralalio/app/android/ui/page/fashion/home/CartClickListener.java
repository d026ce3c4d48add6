/*
 * Click handler for the toolbar cart icon. It first passes the click to VdsAgent, which pairs with
 * the @Instrumented annotation, then starts the cart screen from the fragment's activity.
 */
package com.dralalio.app.android.ui.page.fashion.home;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.cart.CYZSCartActivity;

class CartClickListener implements View.OnClickListener {
    final HomeFashionFragment fragment;

    CartClickListener(HomeFashionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        CYZSCartActivity.start(fragment.activity);
    }
}
