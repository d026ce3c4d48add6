/*
 * Opens the share chooser for the loaded manual detail when the content area is clicked. It passes
 * the share link, content, title and image URL, in that order.
 */
package com.dralalio.app.android.ui.page.manual;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class ShareClickListener implements View.OnClickListener{
    final DetailRunnable runnable;
    ShareClickListener(DetailRunnable runnable){
        this.runnable = runnable;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // detail is read through the runnable at click time. When the detail has no shareInfo, the
        // click does nothing beyond the VdsAgent call.
        if (runnable.callback.activity.detail.shareInfo != null){
            CYZSShareViewChooser.startType23Share(runnable.callback.activity,
                    runnable.callback.activity.detail.shareInfo.shareLink,
                    runnable.callback.activity.detail.shareInfo.content,
                    runnable.callback.activity.detail.shareInfo.title,
                    runnable.callback.activity.detail.shareInfo.imageUrl);
        }
    }
}
