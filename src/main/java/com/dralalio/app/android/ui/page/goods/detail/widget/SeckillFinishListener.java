/*
 * Callback that the seckill countdown timer calls when its countdown finishes.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

public interface SeckillFinishListener{
    void onFinished();
}
