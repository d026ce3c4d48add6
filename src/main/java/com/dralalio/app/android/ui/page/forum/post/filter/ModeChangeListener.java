/*
 * Passes every mode selection straight to EditPhotoActivity.setMode, which does the switching.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

/**
 * 模式切换事件监听
 */
class ModeChangeListener implements OnModeSelectedListener {

    final EditPhotoActivity activity;

    ModeChangeListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onModeSelected(EditMode mode) {
        activity.setMode(mode);
    }

}
