/*
 * Runs on every focus change of the comment input, for both gaining and losing focus. It reports
 * the change to VdsAgent, then clears the list view's tag unless the trimmed input starts with
 * "回复".
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.LogUtil;

class CommentFocusListener implements View.OnFocusChangeListener {
    final BaseCommentListActivity activity;

    CommentFocusListener(BaseCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onFocusChange(View v, boolean hasFocus) {
        VdsAgent.onFocusChange(this,v, hasFocus);
        String txt_trim = activity.commentWidget.getContent()
                .trim();
        LogUtil.debugFormat("edittext has focused! %s ", txt_trim);
        // Input that begins with that prefix leaves the list view's tag as it was.
        if (!txt_trim.startsWith("回复")) {
            activity.refreshListView
                    .getRefreshableView().setTag(null);
            LogUtil.debug("txt不以回复开头!");
        }
    }
}
