/*
 * Runnable that hides the fragment's hint text by setting it GONE; TipShowRunnable posts it 800 ms
 * after showing the hint.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

class TipHideRunnable implements Runnable{
    final TipShowRunnable tip;
    TipHideRunnable(TipShowRunnable tip){
        this.tip = tip;
    }
    @Override
    public void run() {
        this.tip.fragment.hintText.setVisibility(View.GONE);
    }
}
