/*
 * Click listener that reports each click to the GrowingIO agent. It then forwards the click to
 * onDebouncedClick only when more than 500 ms have passed since the last forwarded click.
 */
package com.dralalio.app.android.listener;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 防抖动点击监听事件
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * Static, so every instance shares one 500 ms window: a forwarded click on one view blocks
     * clicks on any other debounced view for that time.
     */
    private static long lastClickTime = 0;

    @Instrumented
    @Override
    public void onClick(View v) {
    VdsAgent.onClick(this, v);

        long time = System.currentTimeMillis();
        // Example: of clicks at 1000 ms and 1400 ms, only the first is forwarded, while a click at
        // 1501 ms passes (1501 - 1000 = 501 > 500).
        if (time - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
