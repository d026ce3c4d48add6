/*
 * Callback that receives the clicked RecommendVH and the tapped view.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.view.View;

/**
 * Smarty 推荐消息点击事件
 */
public interface RecommendImageListener {
    void onClick(RecommendVH recommendVH, View view);
}
