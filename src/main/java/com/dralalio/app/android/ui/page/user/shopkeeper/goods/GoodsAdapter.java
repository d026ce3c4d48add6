/*
 * Adapts a list of goods into square, white-backed item cards for a RecyclerView, opening the
 * goods' detail page when a card is clicked.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBGoods;
import com.dralalio.app.android.ui.page.newgoodsgroupbuy.views.NGGBItemView;

import java.util.List;

/**
 * The type parameter is not checked, but every item must be a CYZSGoods, because onBindViewHolder
 * casts each element to that type.
 */
public class GoodsAdapter<T> extends RecyclerView.Adapter {

    Context context;
    List<T> items;


    public GoodsAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Each holder gets a fresh item view; the false flag and white colour are passed the same
        // way for every row.
        NGGBItemView itemView = new NGGBItemView(context,false, "#FFFFFF");
        return new GoodsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        NGGBItemView itemView = (NGGBItemView) ((GoodsViewHolder) holder).itemView;
        CYZSGoods cyzsGoods = (CYZSGoods) items.get(position);
        // The goods are wrapped again on every bind, and the click listener below gets that same
        // wrapped object.
        NGGBGoods nggbGoods = new NGGBGoods(cyzsGoods);
        CYZSImageRatio ratio = new CYZSImageRatio();
        // A 1:1 ratio makes every card image square, whatever the source image size.
        ratio.setWHRatio(1, 1);
        itemView.setImageRatio(ratio);
        itemView.bind(nggbGoods);

        itemView.setOnClickListener(new GoodsItemClickListener(this, nggbGoods));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }
}
