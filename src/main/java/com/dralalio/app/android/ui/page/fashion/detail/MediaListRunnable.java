/*
 * Builds the topic pager once the media list arrives. If the activity was opened for a media id,
 * it finds that id's index and stores it as both current and previous index. It then installs a
 * fresh MediaPagerAdapter seeded with that index and jumps to it 100 ms later through
 * SetCurrentItemRunnable.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.text.TextUtils;

import com.dralalio.app.android.bean.FashionMediaModel;

class MediaListRunnable implements Runnable {
    final MediaListCallback parent;
    final int size;

    MediaListRunnable(MediaListCallback mediaListCallback, int size) {
        this.parent = mediaListCallback;
        this.size = size;
    }

    @Override
    public void run() {
        this.parent.activity.hideLoading();
        // Loading is hidden first so it also clears when the activity is finishing and the pager
        // is not built.
        if (!this.parent.activity.isFinishing()) {
            if (!TextUtils.isEmpty(this.parent.activity.mediaId)) {
                for (int i = 0; i < this.size; i++) {
                    // First match wins. When no entry matches, currentIndex and previousIndex keep
                    // whatever values they had.
                    if (this.parent.activity.mediaId.equals(this.parent.activity.mediaList.get(i).mediaId)) {
                        this.parent.activity.currentIndex = i;
                        this.parent.activity.previousIndex = i;
                        break;
                    }
                }
            }
            this.parent.activity.viewPager.setAdapter(new MediaPagerAdapter(this.parent.activity, this.parent.activity.getSupportFragmentManager(), this.size, this.parent.activity.currentIndex));
            // The jump is delayed 100 ms rather than done at once after setAdapter.
            this.parent.activity.viewPager.postDelayed(new SetCurrentItemRunnable(this), 100L);
        }
    }
}
