/*
 * Opens the zoomable image viewer on a tap, showing a row's local images starting at the tapped
 * one.
 */
package com.dralalio.app.android.ui.page.order.evaluate;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;

import java.util.ArrayList;

class ImagePreviewClickListener extends DebouncedClickListener
{
    final ArrayList images;
    final int position;
    final GoodsEvaluateVH holder;

    ImagePreviewClickListener(GoodsEvaluateVH holder, ArrayList images, int position)
    {
        this.holder = holder;
        this.images = images;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view)
    {
        ArrayList fileUris = new ArrayList();
        for (int i = 0; i < images.size(); i++)
        {
            fileUris.add((new StringBuilder()).append("file://").append((String)images.get(i)).toString());
        }

        // holder.views is passed alongside the URIs, and position is the index the viewer starts
        // at.
        ImageZoomViewerPager.startWithList(holder.mContext, fileUris, holder.views, position);
    }
}
