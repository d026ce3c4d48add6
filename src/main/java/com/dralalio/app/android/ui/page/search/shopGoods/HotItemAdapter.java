/*
 * Binds hot-search items into a RecyclerView, inflating one layout per row and leaving image, text
 * and click setup to HotItemViewHolder. Clicks travel back through the holder to
 * itemClickListener, which receives the item's name.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.search.shopGoods.bean.SearchShopGoodsHotItemModel;

import java.util.List;

public class HotItemAdapter extends AbstractRecyclerAdapter<SearchShopGoodsHotItemModel> {


    public HotItemAdapter(Context context, List<SearchShopGoodsHotItemModel> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int tag) {
        // Inflated with no parent, so layout params from the XML root are not applied; the holder
        // sets sizes in code.
        return new HotItemViewHolder(HotItemAdapter.this, inflater.inflate(R.layout.view_layout_search_shop_goods_hot_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HotItemViewHolder viewHolder = (HotItemViewHolder) holder;
        viewHolder.bind(items.get(position));

    }

    /**
     * Read at click time, not at bind time, so setting it after rows are bound still takes effect;
     * while null, clicks are ignored.
     */
    ResultCallback<String> itemClickListener ;

    public void setItemClickListener(ResultCallback<String> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
