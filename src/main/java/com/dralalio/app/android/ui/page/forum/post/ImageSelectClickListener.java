/*
 * Toggles one image's selection in the multi-image chooser grid. A new selection is accepted only
 * within the adapter's maxSelect limit and after an image-size check. With maxSelect of 1 it skips
 * selection, hands the tapped image to the detection screen and closes the chooser. After a
 * toggle, the adapter updates selectedItems and the chooser's confirm count is refreshed.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.ImageInfo;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.ui.page.smartyservice.SmartYDetectImageActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.ImageUtils;

class ImageSelectClickListener implements View.OnClickListener {
    final PostImageAdapter adapter;
    final ImageInfo imageInfo;
    final ImageViewHolder holder;

    ImageSelectClickListener(PostImageAdapter adapter, ImageInfo imageInfo,
                             ImageViewHolder holder) {
        this.adapter = adapter;
        this.imageInfo = imageInfo;
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Single-selection mode goes straight to image detection
        if (adapter.maxSelect == 1) {
            SmartYDetectImageActivity.start(adapter.context, new FilterItem(imageInfo.mSdcardPath), false);
            ((MultiImageChooser) adapter.context).finish();
            return;
        }

        // Example: with maxSelect 4 and four images chosen, tapping an unselected fifth image only
        // shows the limit toast. Tapping a selected image still deselects it without any size
        // check.
        if (!imageInfo.mIsSelected
                && adapter.selectedItems.size() >= adapter.maxSelect) {
            ImageLoadUtils.showToast("最多选择" + adapter.maxSelect + "张图片~");
        } else if (imageInfo.mIsSelected
                || ImageUtils.isValidImageSize(imageInfo.mSdcardPath)) {
            // The flag is flipped before updateCheckState, which reads it to decide whether to add
            // or remove the path.
            imageInfo.mIsSelected = !imageInfo.mIsSelected;
            adapter.updateCheckState(holder.checkBox, imageInfo);
            if (adapter.context instanceof MultiImageChooser) {
                ((MultiImageChooser) adapter.context)
                        .setConfirmCount(adapter.selectedItems
                                .size());
            }
        }
    }
}
