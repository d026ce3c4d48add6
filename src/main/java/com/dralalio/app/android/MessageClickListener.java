/*
 * Handles a tap on the in-app message banner. It reports the click to the view analytics agent,
 * and if any activity is on the stack it dismisses the banner and opens the message URL from the
 * top activity. A click statistic with code 189 is sent every time, even when no activity was
 * found.
 */
package com.dralalio.app.android;

import android.app.Activity;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class MessageClickListener implements View.OnClickListener {
    final MessageNotifier owner;
    final String url;

    MessageClickListener(MessageNotifier owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Activity activity = ActivityStack.getInstance().peekTopActivity();
        if (activity != null) {
            owner.removeMessageView();
            DeepLinkRouter.openUri(url, activity, true);
        }
        //统计通过消息提醒跳去对话页面
        StatisticsController.getInstance(AppContext.baseContext).statClickWithSubType(189, "", "", new MessageClickStatCallback(this));
    }
}
