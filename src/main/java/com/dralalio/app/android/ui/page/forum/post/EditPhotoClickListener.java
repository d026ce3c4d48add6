/*
 * Opens the photo editor for the images currently picked in the chooser.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.post.filter.EditPhotoActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 编辑照片监听
 */
class EditPhotoClickListener extends DebouncedClickListener {

    final MultiImageChooser chooser;

    EditPhotoClickListener(MultiImageChooser multiImageChooser) {
        chooser = multiImageChooser;
    }

    @Override
    public void onDebouncedClick(View v) {
        // With no adapter there is no selection to read, so the tap does nothing.
        if (chooser.adapter == null) {
            return;
        }
        // The adapter's selection is stored into chooser.selectedItems first so the editor gets
        // the latest picks; an empty selection shows a toast instead.
        chooser.selectedItems = chooser.adapter.getSelectedItems();
        if (chooser.selectedItems.size() == 0) {
            ImageLoadUtils.showToast("你还没有选择图片哦~");
            return;
        }
        EditPhotoActivity.start(chooser, chooser.selectedItems, chooser.findFirstChangedIndex(), chooser.photoCachePath);
    }
}
