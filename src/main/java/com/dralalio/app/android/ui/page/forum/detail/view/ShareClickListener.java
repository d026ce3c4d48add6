/*
 * Starts the thread share chooser with the link, content, title and image from the thread's share
 * info, plus the source string the owner passed in. A thread without share info makes the tap do
 * nothing.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.view.View;

import com.dralalio.app.android.bean.CYZSShareModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.detail.model.ThreadInfo;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class ShareClickListener extends DebouncedClickListener {
    private final PostMajorContentView owner;
    private final ThreadInfo thread;
    private final String source;

    ShareClickListener(final PostMajorContentView view, ThreadInfo thread, String source) {
        this.owner = view;
        this.thread = thread;
        this.source = source;
    }

    @Override
    public void onDebouncedClick(View v) {
        CYZSShareModel shareModel = thread.shareInfo;
        if (shareModel != null) {
            CYZSShareViewChooser.startThreadShare(owner.context, shareModel.link, shareModel.content, shareModel.title, shareModel.image, source);
        }
    }
}
