/*
 * Binds a row of menu images in a RecyclerView, each a single drawee view with a fixed height and
 * a width taken from the item's own aspect ratio. Each bind loads the image with a placeholder and
 * attaches a GoodsMenuItemClickListener, which reads context5 and itemClickCallback back from this
 * adapter.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.ValueCallback2;
import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuItemModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

public class GoodsMenuItemAdapter extends RecyclerListAdapter<GoodsMenuItemModel> {
    /**
     * Package-visible so the click listener can open links with it.
     */
    Context context5;
    ValueCallback2<String> itemClickCallback;
    private int itemHeight;

    public GoodsMenuItemAdapter(Context context, List<GoodsMenuItemModel> items, int height) {
        super(context, items);

        context5 = context;
        itemHeight = height;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsMenuItemViewHolder(new CYZSDraweeView(context5));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GoodsMenuItemViewHolder itemViewHolder = ((GoodsMenuItemViewHolder) viewHolder);
        final GoodsMenuItemModel model = items.get(position);
        // Width keeps the image's ratio at the fixed height: height 200 with a 300x150 image gives
        // 200*300/150 = 400. Multiplying before dividing keeps integer precision, and a model
        // height of 0 throws ArithmeticException.
        int itemWidth = itemHeight * model.width / model.height;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(itemWidth, itemHeight);
        itemViewHolder.draweeView.setLayoutParams(params);

        ImageLoadUtils.loadImageSize600(model.image, itemViewHolder.draweeView, R.drawable.def_loading_img);

        // A new listener is made on every bind so a recycled view always refers to the model now
        // at that position.
        itemViewHolder.draweeView.setOnClickListener(new GoodsMenuItemClickListener(this, model));
    }

    /**
     * The callback receives the item's advertisement id as a string, after its link has been
     * opened.
     */
    public void setItemClickCallback(ValueCallback2<String> callback) {
        itemClickCallback = callback;
    }

}
