/*
 * Callback that TickTimer runs on each tick of its shared timer.
 */
package com.dralalio.app.android.utils.timer;

/**
 * 计时器Tick，单个Listener回调，添加Listener将触发启动
 */
public interface TickListener {

    void onTick();

}
