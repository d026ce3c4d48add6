/*
 * Toggles selection of one image path from its page's action button and updates the button icon to
 * match. Images that fail the size check are ignored. In single-select mode the click opens the
 * detect screen at once and closes the viewer.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.ui.page.smartyservice.SmartYDetectImageActivity;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SelectImageClickListener extends DebouncedClickListener {

    final ImageZoomViewerPager pager;
    final String path;

    SelectImageClickListener(ImageZoomViewerPager pager, String path) {
        this.pager = pager;
        this.path = path;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (ImageUtils.isValidImageSize(this.path)) {
            // Clicking an already selected path deselects it, even when the cap has been reached.
            if (this.pager.selectedPaths.contains(this.path)) {
                this.pager.selectedPaths.remove(this.path);
                this.pager.actionButton.setImageResource(R.drawable.icon_image_show_unselect);
                return;
            }
            if (this.pager.maxSelectSize == 1) {
                SmartYDetectImageActivity.start(this.pager, new FilterItem(this.path), false);
                this.pager.onBackPressed();
                return;
            }
            // The cap is a fixed 4: with 4 paths selected, a fifth click only shows a toast and
            // adds nothing.
            if (this.pager.selectedPaths.size() >= 4) {
                ImageLoadUtils.showToast("最多选择4张图片~");
                return;
            }
            this.pager.selectedPaths.add(this.path);
            this.pager.actionButton.setImageResource(R.drawable.icon_image_selected_btn);
        }
    }
}
