/*
 * RecyclerView adapter for hot search items, where each row is a HotTagViewHolder that reads the
 * adapter's listener field only when clicked, so setListener works whether it is called before or
 * after rows are bound.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.click.ValueCallback2;
import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.app.android.ui.page.search.shopGoods.bean.SearchShopGoodsHotItemModel;

import java.util.List;

public class HotTagAdapter extends RecyclerListAdapter<SearchShopGoodsHotItemModel> {

    /**
     * Package-private so HotTagItemClickListener can read it at click time; null means clicks are
     * ignored.
     */
    ValueCallback2<String> listener;

    public HotTagAdapter(Context context, List<SearchShopGoodsHotItemModel> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params on the row's root view in the XML are not
        // applied.
        return new HotTagViewHolder(this, inflater.inflate(R.layout.search_shop_goods_hot_tag_item_lay, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HotTagViewHolder viewHolder = (HotTagViewHolder) holder;
        viewHolder.bind(items.get(position));
    }

    public void setListener(ValueCallback2<String> listener) {
        this.listener = listener;
    }

}
