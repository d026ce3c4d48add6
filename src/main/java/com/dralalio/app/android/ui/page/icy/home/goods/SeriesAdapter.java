/*
 * Shows the parent's series entries as a horizontal row of images, reading fragment.series live
 * for count and data. Each cell is a FitImageView sized from a shared imageWidth and the entry's
 * own width and height, and tapping it opens the entry's link.
 */
package com.dralalio.app.android.ui.page.icy.home.goods;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.icy.StoreGoodsList;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

class SeriesAdapter extends RecyclerView.Adapter {
    final ICYAllGoodsFragment fragment;

    SeriesAdapter(ICYAllGoodsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Stays 0 until setImageWidth is called; GoodsRequestCallback calls it before attaching the
     * adapter.
     */
    private int imageWidth;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        FitImageView imageView = new FitImageView(fragment.activity);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new SeriesViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FitImageView imageView = (FitImageView) viewHolder.itemView;
        StoreGoodsList.Series series = fragment.series.get(i);
        imageView.setWidthFromRatio(imageWidth, series.width, series.height);
        ImageLoadUtils.loadImageSized(series.image, imageView, 400);
        imageView.setOnClickListener(new SeriesClickListener(this, series));
    }

    @Override
    public int getItemCount() {
        return fragment.series.size();
    }

    public void setImageWidth(int imageWidth) {
        // A 0 width, for example when seriesHeight is 0, becomes 200dp so images still get a size.
        this.imageWidth = imageWidth == 0 ? ScreenUtils.dpToPx(200) : imageWidth;
    }


}
