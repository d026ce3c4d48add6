/*
 * On a debounced tap, refreshes the whole adapter and then starts the item's video through the
 * holder's list video helper, passing the item's position, the home fragment's TAG and the model.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.home.ForumNewHomeFragment;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;

class VideoPlayClickListener extends DebouncedClickListener {
    final ForumVideoVH holder;
    final ForumContentListModel model;
    /**
     * Adapter position taken when the listener is created; it is final, so it does not follow the
     * item if the list shifts later.
     */
    final int position;

    VideoPlayClickListener(ForumVideoVH holder, ForumContentListModel model, int i) {
        this.holder = holder;
        this.model = model;
        this.position = i;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.holder.adapter.notifyDataSetChanged();
        this.holder.listVideoUtil.startVideo(this.model.getVideo(), this.position, ForumNewHomeFragment.TAG, this.model);
        // Autoplay is cleared after the user starts playback by hand; a null video is still passed
        // to startVideo.
        if (this.model.getVideo() != null) {
            this.model.getVideo().setAutoPlay(false);
        }
    }
}
