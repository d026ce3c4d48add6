/*
 * Handles a debounced tap on an image in the older post layout. The captured image's link, when
 * non-empty, is opened as a deep link; otherwise the activity's image viewer opens at the given
 * index.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 大图列表  点击监听
 */
class OldImageClickListener extends DebouncedClickListener {
    final PostOldImageVH holder;
    final CYZSImage image;
    final int index;

    OldImageClickListener(PostOldImageVH holder, CYZSImage image, int index) {
        this.holder = holder;
        this.image = image;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The link comes from the image captured at construction, not from the holder's current
        // body. The fallback casts the context, which must be a ForumPostDetailActivity.
        if(!TextUtils.isEmpty(image.link)) {
            DeepLinkRouter.openUri(image.link, holder.mContext, true);
        }else {
            ((ForumPostDetailActivity) holder.mContext).showImagesAt(index);
        }
    }
}
