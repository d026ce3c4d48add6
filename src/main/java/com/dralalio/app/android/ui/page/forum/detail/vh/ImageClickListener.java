/*
 * Handles a debounced tap on an image in the newer post layout. A non-empty link on the holder's
 * current body is opened as a deep link; otherwise the activity's image viewer opens at this
 * listener's index.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 大图列表  点击监听
 */
class ImageClickListener extends DebouncedClickListener {
    final PostNewImageVH holder;
    final int index;

    ImageClickListener(PostNewImageVH holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The body is read from the holder at tap time, not captured here. The fallback branch
        // casts the holder's context, so that context must be a ForumPostDetailActivity.
        if(!TextUtils.isEmpty(holder.postBody.link)) {
            DeepLinkRouter.openUri(holder.postBody.link, holder.mContext, true);
        }else {
            ((ForumPostDetailActivity) holder.mContext).showImagesAt(index);
        }
    }
}
