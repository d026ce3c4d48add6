/*
 * Hands each title photo switch to EditPhotoActivity.switchPhoto with the source and target
 * indexes unchanged.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

/**
 * title图片切换监听
 */
class PhotoMovedListener implements OnPhotoMovedListener {

    final EditPhotoActivity activity;

    PhotoMovedListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoMoved(int srcIndex, int targetIndex) {
        activity.switchPhoto(srcIndex, targetIndex);
    }

}
