/*
 * Saves the current page's image to the album when currentUrl is set and canDownload is off. It
 * uses the displayed drawable if that converts to a bitmap, and otherwise loads the image from
 * currentUrl. Both paths report to the pager's handler.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.widget.TouchImageView;

class SaveImageClickListener extends DebouncedClickListener {

    final ImageZoomViewerPager pager;

    SaveImageClickListener(ImageZoomViewerPager pager) {
        this.pager = pager;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (!TextUtils.isEmpty(pager.currentUrl) && !pager.canDownload) {
            // The page is looked up by currentIndex, so that index must lie within pageViews.
            Bitmap bitmap = ImageUtils.drawableToBitmap(((TouchImageView) pager.pageViews.get(pager.currentIndex).findViewById(R.id.zoom_img)).getDrawable());
            if (bitmap != null) {
                FileUtils.saveBitmapAsyncWithRecycle(pager, bitmap, pager.handler, false);
            } else {
                FileUtils.loadImageAsync(pager, 600, pager.currentUrl, pager.handler);
            }
        }
    }
}
