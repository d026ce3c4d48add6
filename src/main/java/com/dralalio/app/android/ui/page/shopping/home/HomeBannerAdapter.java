/*
 * Binds banner images into a RecyclerView, each a CYZSDraweeView given the same fixed width and
 * height passed to the constructor. Each bind loads the image at the 600 size with a placeholder
 * and attaches a BannerClickListener for that image.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

public class HomeBannerAdapter extends RecyclerListAdapter<CYZSImage> {
    Context context4;
    private int itemWidth;
    private int itemHeight;

    public HomeBannerAdapter(Context context, List<CYZSImage> items, int width, int height) {
        super(context, items);

        context4 = context;
        itemWidth = width;
        itemHeight = height;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(new CYZSDraweeView(context4));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BannerViewHolder draweeHolder = (BannerViewHolder) viewHolder;
        final CYZSImage image = items.get(position);

        // Every item gets the same size whatever the image's own dimensions, unlike
        // GoodsMenuItemAdapter, which derives width from the image ratio.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(itemWidth, itemHeight);
        draweeHolder.draweeView.setLayoutParams(params);

        ImageLoadUtils.loadImageSize600(image.image, draweeHolder.draweeView, R.drawable.def_loading_img);
        // The listener is recreated on every bind so a recycled view always refers to the image
        // now bound to it.
        draweeHolder.draweeView.setOnClickListener(new BannerClickListener(this, image));
    }

}
