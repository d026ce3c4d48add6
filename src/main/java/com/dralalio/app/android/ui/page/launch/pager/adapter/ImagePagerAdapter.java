/*
 * Shows a fixed array of drawable resources as pager pages. The constructor builds one stretched
 * ImageView per resource up front. instantiateItem loads the resource for that position and
 * attaches the view, and destroyItem detaches it. The view itself serves as the page key. Views
 * stay in the list after removal, so each position reuses the same ImageView.
 */
package com.dralalio.app.android.ui.page.launch.pager.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImagePagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Drawable resource ids, one per page; its length is the page count.
     */
    private int[] images;
    /**
     * Holds the views in the same order as images, index for index.
     */
    private final ArrayList<ImageView> imageViews;

    public ImagePagerAdapter(Context context, int[] images) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(images, "images");
        this.context = context;
        this.images = images;
        this.imageViews = new ArrayList<ImageView>();
        this.imageViews.clear();
        // One full-size ImageView per image; the resource is set when the page is instantiated
        for (int item : this.images) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each image fills the pager page.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.imageViews.add(imageView);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page keys are the ImageViews that instantiateItem returns, so a view matches its own
        // key.
        return Intrinsics.areEqual(view, object);
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(object, "object");
        // Only detaches the view; it stays in imageViews for the next instantiateItem at this
        // position.
        view.removeView((View) this.imageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        this.imageViews.get(position).setImageResource(this.images[position]);
        if (view != null) {
            view.addView((View) this.imageViews.get(position));
        }
        Object item = this.imageViews.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "imageViews[position]");
        return item;
    }

    @Override
    public int getCount() {
        return this.images.length;
    }

}
