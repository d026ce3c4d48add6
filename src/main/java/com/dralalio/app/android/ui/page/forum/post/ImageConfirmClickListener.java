/*
 * Confirms the chooser's selection, either going on to the photo editor or returning the picked
 * items to the caller, depending on onlySelect.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.post.filter.EditPhotoActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ImageConfirmClickListener extends DebouncedClickListener {

    final MultiImageChooser chooser;

    ImageConfirmClickListener(MultiImageChooser multiImageChooser) {
        chooser = multiImageChooser;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (chooser.adapter == null) {
            return;
        }
        // The latest selection is pulled from the adapter into chooser.selectedItems before either
        // path uses it.
        chooser.selectedItems = chooser.adapter.getSelectedItems();
        if (chooser.selectedItems.size() == 0) {
            ImageLoadUtils.showToast("你还没有选择图片哦~");
            return;
        }
        // With onlySelect true the editor opens, as with the edit button; otherwise the list goes
        // back under key image_list_back with RESULT_OK and the chooser finishes.
        if (chooser.onlySelect) {
            EditPhotoActivity.start(chooser, chooser.selectedItems, chooser.findFirstChangedIndex(), chooser.photoCachePath);
        } else {
            Intent i = new Intent();
            i.putExtra("image_list_back", chooser.selectedItems);
            chooser.setResult(Activity.RESULT_OK, i);
            chooser.finish();
        }
    }
}
