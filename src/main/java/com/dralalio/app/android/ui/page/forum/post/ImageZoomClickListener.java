/*
 * Opens the full-screen image pager when a chooser thumbnail is tapped, with clicks debounced by
 * the base class. It collects the path of every adapter image, so position indexes the same list
 * the grid shows. It also passes the tag names of the current selection and the selection limit.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.view.View;

import com.dralalio.app.android.bean.ImageInfo;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.post.filter.FilterTextUtils;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;

import java.util.ArrayList;

class ImageZoomClickListener extends DebouncedClickListener {
    final PostImageAdapter adapter;
    final int position;

    ImageZoomClickListener(PostImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        ArrayList<String> images = new ArrayList<String>();
        for (ImageInfo imageInfo : adapter.images) {
            images.add(imageInfo.mSdcardPath);
        }
        // In any context other than MultiImageChooser, nothing is launched.
        if (adapter.context instanceof MultiImageChooser) {
            ImageZoomViewerPager.startForResult(
                    (MultiImageChooser) adapter.context, images, position, true,
                    FilterTextUtils.getTagNames(adapter.selectedItems),
                    adapter.maxSelect);
        }
    }
}
