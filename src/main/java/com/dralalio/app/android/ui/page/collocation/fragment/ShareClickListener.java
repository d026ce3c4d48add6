/*
 * Starts a share of the loader's share link, content, title and image when the header's guide text
 * is tapped. A null or empty share link makes the tap do nothing.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.data.SuitListLoader;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class ShareClickListener extends DebouncedClickListener {
    final CollocationSuitStub stub;

    ShareClickListener(CollocationSuitStub stub) {
        super();
        this.stub = stub;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Assumes loader is a set SuitListLoader.
        SuitListLoader sd = (SuitListLoader) stub.loader;
        if (!TextUtils.isEmpty(sd.shareLink)) {
            // All four share fields come from the loader as loaded, and only the link is checked
            // before sharing.
            CYZSShareViewChooser.startType22Share(stub.activity, sd.shareLink, sd.shareContent, sd.shareTitle, sd
                    .shareImage);
        }
    }
}
