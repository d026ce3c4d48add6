/*
 * Feeds CYZSImage items to an InfiniteAdapter. It inflates item_image_list rows into
 * ImageViewHolder, which receives this adapter, and hands each bind to bindImage. setDimensions
 * only stores width, height and spacing; nothing here rebinds rows when they change.
 */
package com.dralalio.app.android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.widget.InfiniteRecyclerView.InfiniteAdapter;

import java.util.List;

public class ImageListAdapter extends InfiniteAdapter {

    int itemWidth;

    int spacing;

    int itemHeight;

    public ImageListAdapter(Context context, List list) {
        super(context, list);
    }


    public void setDimensions(int itemWidth, int itemHeight, int spacing) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.spacing = spacing;

    }


    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes every item is a CYZSImage; the cast throws for anything else.
        CYZSImage image = (CYZSImage) getItems().get(position);
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        viewHolder.bindImage(image);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with the parent but not attached to it, so the XML root's layout params are
        // kept.
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_list, parent, false);
        ImageViewHolder holder = new ImageViewHolder(this, view);
        return holder;
    }


}
