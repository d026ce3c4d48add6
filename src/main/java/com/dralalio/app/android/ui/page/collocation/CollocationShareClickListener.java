/*
 * Debounced share handler that reaches the activity through the test runnable's callback and opens
 * the share chooser for the suit shown in the current content fragment.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.data.CollocationSuitData;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.collocation.fragment.SuitCollocationFragment;

class CollocationShareClickListener extends DebouncedClickListener {

    final CollocationTestRunnable runnable;

    CollocationShareClickListener(CollocationTestRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onDebouncedClick(View v) {
        // instanceof already fails on null, so any other fragment type, or no fragment, leaves the
        // tap without effect.
        if (runnable.callback.activity.contentFragment != null
                && runnable.callback.activity.contentFragment instanceof SuitCollocationFragment) {
            SuitCollocationFragment fragment = (SuitCollocationFragment) runnable.callback.activity.contentFragment;
            CollocationSuitData suitData = fragment.getSuitData();
            // Sharing needs loaded suit data with a non-empty title; content, image URL and link
            // are passed on without checks.
            if (suitData != null && !TextUtils.isEmpty(suitData.title)) {
                CYZSShareViewChooser.show(runnable.callback.activity, suitData.title, suitData.content, suitData.imageUrl, suitData.link);
            }
        }
    }
}
