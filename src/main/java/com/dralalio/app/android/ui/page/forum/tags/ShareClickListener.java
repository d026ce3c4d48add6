/*
 * Starts a share for the forum tag page when its view is clicked, using the share info that the
 * activity's tagLoader holds.
 */
package com.dralalio.app.android.ui.page.forum.tags;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.manual.ManualShareInfo;

class ShareClickListener implements View.OnClickListener {
    final ForumTagsPostListActivity activity;

    ShareClickListener(ForumTagsPostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The info is read at click time, not at construction, so the share uses whatever the
        // loader holds then. A null or empty shareLink makes the click do nothing.
        ManualShareInfo shareInfo = activity.tagLoader.shareInfo;
        if (!TextUtils.isEmpty(shareInfo.shareLink)) {
            CYZSShareViewChooser.startType24Share(activity, shareInfo.shareLink, shareInfo.content, shareInfo.title, shareInfo.imageUrl);
        }
    }
}
