/*
 * Shows a section's goods as fixed-size image cells with an optional whole-number price, using
 * AbstractRecyclerAdapter's items, context and itemClickListener. Binding tags each item view with
 * its holder and attaches a GoodsListClickListener; a tap comes back through onItemClick, which
 * turns the view into its current layout position for the registered item click listener.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

public class GoodsListAdapter extends AbstractRecyclerAdapter<NGGBSectionDetailModel> {

    /**
     * Edge length in pixels for each cell image, applied by GoodsListViewHolder to both width and
     * height.
     */
    final int itemSize;
    private LayoutInflater layoutInflater;

    public GoodsListAdapter(Context context, List<NGGBSectionDetailModel> goodsList, int itemSize) {
        super(context, goodsList);
        layoutInflater = LayoutInflater.from(context);
        this.itemSize = itemSize;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = layoutInflater.inflate(R.layout.item_new_goods_group_buy_activity_combine, parent, false);
        return new GoodsListViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsListViewHolder viewHolder = ((GoodsListViewHolder) holder);
        NGGBSectionDetailModel goodsModel = this.items.get(position);
        bindItem(viewHolder, goodsModel);
    }

    private void bindItem(GoodsListViewHolder holder, NGGBSectionDetailModel goodsModel) {

        ImageLoadUtils.loadImageSized(goodsModel.image, holder.image, 200);
        // Only positive prices are shown and the cast drops the fraction, e.g. 59.9 shows as 59,
        // while 0 hides the text.
        if (goodsModel.price > 0) {
            holder.priceText.setText(String.format(context.getString(2131231052), (int) goodsModel.price));
            holder.priceText.setVisibility(View.VISIBLE);
        } else {
            holder.priceText.setVisibility(View.GONE);
        }
        // The tag lets onItemClick recover the holder from the clicked view.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(new GoodsListClickListener(this));
    }

    public void onItemClick(View v) {
        GoodsListViewHolder holder = (GoodsListViewHolder) v.getTag();
        // getLayoutPosition is read at click time, so the reported index follows the current
        // layout even if items moved after binding.
        if (holder != null && v.getId() == holder.itemView.getId()) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getLayoutPosition());
            }
        }
    }
}
