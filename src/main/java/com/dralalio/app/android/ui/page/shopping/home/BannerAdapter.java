/*
 * RecyclerView adapter for horizontal banner images. Every item is a drawee view sized to the
 * fixed width and height given at construction. It loads the image and attaches a click listener
 * that opens the banner link and reports the click.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

public class BannerAdapter extends AbstractRecyclerAdapter<CYZSImage> {


    Context context;
    private int itemWidth;
    private int itemHeight;

    public BannerAdapter(Context context, List<CYZSImage> items, int itemWidth, int itemHeight) {
        super(context, items);
        this.context = context;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }


    /**
     * The view type is ignored: every cell is a new drawee view built from the stored context,
     * with no inflation from the parent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(new CYZSDraweeView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder viewHolder = (BannerViewHolder) holder;

        CYZSImage model = items.get(position);

        // Layout params are set on every bind so recycled views always take the adapter's fixed
        // banner size.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(itemWidth, itemHeight);
        viewHolder.image.setLayoutParams(params);

        ImageLoadUtils.loadImageSize600(model.image, viewHolder.image, Integer.valueOf(2130837940));

        // A new listener per bind ties the click to this position's image; the listener reads the
        // adapter's context when opening the link.
        viewHolder.image.setOnClickListener(new BannerClickListener(this, model));


    }


}
