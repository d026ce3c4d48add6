/*
 * Callback that receives the clicked MessageVH together with the tapped view.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.view.View;

/**
 * Smarty消息点击监听
 */
public interface MessageVHListener {

    void onClick(MessageVH mvh, View v);
}
