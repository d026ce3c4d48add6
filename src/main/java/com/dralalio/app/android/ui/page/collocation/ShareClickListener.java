/*
 * Click handler for the collocation activity's share bar, attached by CollocationTestReadyRunnable
 * after a taken test. It reaches the activity through that runnable and its callback. It acts only
 * when suitFragment is a CollocationSuitStub whose SuitListLoader has a non-empty shareLink, and
 * then opens the share chooser with link, content, title and image. Otherwise the click does
 * nothing.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.data.SuitListLoader;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.collocation.fragment.CollocationSuitStub;

//分享按钮,整个分享栏目
class ShareClickListener extends DebouncedClickListener {
    final CollocationTestReadyRunnable parent;

    ShareClickListener(CollocationTestReadyRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (parent.callback.activity.suitFragment != null && parent.callback.activity.suitFragment instanceof CollocationSuitStub) {
            SuitListLoader dataSource = ((CollocationSuitStub) parent.callback.activity.suitFragment).getCollocationData();
            if (dataSource != null && !TextUtils.isEmpty(dataSource.shareLink))
                CYZSShareViewChooser.startType22Share(parent.callback.activity, dataSource.shareLink, dataSource.shareContent, dataSource.shareTitle, dataSource.shareImage);
        }
    }
}
