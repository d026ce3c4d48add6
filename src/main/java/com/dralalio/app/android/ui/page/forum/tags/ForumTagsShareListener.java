/*
 * Click handler for the tag list's share button. It first passes the click to VdsAgent, then opens
 * the share chooser with the link, content, title and image URL taken from the activity's
 * tagLoader.shareInfo.
 */
package com.dralalio.app.android.ui.page.forum.tags;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.manual.ManualShareInfo;

class ForumTagsShareListener implements View.OnClickListener {

    final ForumTagsPostListActivity activity;


    ForumTagsShareListener(ForumTagsPostListActivity forumTagsPostListActivity) {
        activity = forumTagsPostListActivity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // The share info is read at click time, so it reflects whatever the loader holds at that
        // moment.
        ManualShareInfo shareInfo = activity.tagLoader.shareInfo;

        // A null or empty share link makes the click do nothing beyond the VdsAgent call.
        if (!TextUtils.isEmpty(shareInfo.shareLink)) {
            CYZSShareViewChooser.startType24Share(activity, shareInfo.shareLink, shareInfo.content,
                    shareInfo.title, shareInfo.imageUrl);
        }
    }
}
