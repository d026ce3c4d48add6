/*
 * Starts saving and returning through switchPhotoAsync. It passes isFinish true, the currently
 * selected index as source and 0 as the target index.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 保存并返回的点击事件
 */
class SaveClickListener extends DebouncedClickListener {

    final EditPhotoActivity activity;

    SaveClickListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.switchPhotoAsync(true, activity.titleLayout.getSelectedIndex(), 0);
    }
}
