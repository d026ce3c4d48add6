/*
 * Gives the WebView new LinearLayout params with full width, zero height and weight 1, so it fills
 * the space left in its parent, then requests a redraw.
 */
package com.dralalio.app.android.ui.page.web;

import android.widget.LinearLayout;

class ResizeWebViewRunnable implements Runnable {
    final CyzsWebActivity activity;

    ResizeWebViewRunnable(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Height 0 with weight 1 lets the weight alone set the height, and these params only take
        // effect inside a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1.0f;
        this.activity.webView.setLayoutParams(layoutParams);
        this.activity.webView.postInvalidate();
    }
}
