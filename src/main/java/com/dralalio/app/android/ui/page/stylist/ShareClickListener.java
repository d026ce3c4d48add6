/*
 * Opens the share chooser for the issue list page, using the share data that came with the loaded
 * list, after the debounce base class lets the tap through.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.dralalio.app.android.bean.ShareInfo;
import com.dralalio.app.android.bean.stylist.StyListIssueList;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.stylist.loader.IssueListLoader;

class ShareClickListener extends DebouncedClickListener {

    final StyListIssueListActivity activity;

    ShareClickListener(StyListIssueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Assumes dataModel is an IssueListLoader holding a StyListIssueList. Without shareInfo, the
        // click does nothing.
        final ShareInfo shareInfo = ((StyListIssueList) ((IssueListLoader) activity.dataModel).dataModel)
                .shareInfo;

        if (shareInfo != null) {
            // The four ShareInfo fields go to startType32Share in the order link, content, title,
            // image, and the list activity serves as the context.
            CYZSShareViewChooser.startType32Share(activity, shareInfo.shareLink, shareInfo
                    .shareContent, shareInfo.shareTitle, shareInfo.shareImage);
        }
    }

}
