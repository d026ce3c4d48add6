/*
 * Opens the bound tag image's link on a debounced tap, using the outer tags row's context. It does
 * nothing when no image is bound or the link is empty.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TagImageClickListener extends DebouncedClickListener {
    final TagImageVH tagImageHolder;
    final TagsItemVH tagsItemVH;

    TagImageClickListener(TagImageVH tagImageHolder, TagsItemVH tagsItemVH) {
        this.tagImageHolder = tagImageHolder;
        this.tagsItemVH = tagsItemVH;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Reads the holder's tagImage at click time, so recycled holders route to their latest
        // binding.
        if (tagImageHolder.tagImage != null && !TextUtils.isEmpty(tagImageHolder.tagImage.link)) {
            DeepLinkRouter.openUri(tagImageHolder.tagImage.link, tagImageHolder.tagsItemVH.mContext, true);
        }
    }
}
