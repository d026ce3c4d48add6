/*
 * Shows hot goods cards inflated from goods_hot_item; each HotGoodsViewHolder binds its goods
 * using the sizes shared from this adapter.
 */
package com.dralalio.app.android.ui.suitlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class HotGoodsAdapter extends RecyclerListAdapter<CYZSGoods> {

    String sourceName;
    int style;
    int sourceId;
    /**
     * Two items per row after 30 dp of spacing, e.g. (1080 - 90) / 2 = 495 px when 30 dp is 90 px;
     * computed once per adapter.
     */
    int itemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(30)) / 2;
    /**
     * One square LayoutParams object is shared by every bound product image.
     */
    RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(itemWidth, itemWidth);

    public HotGoodsAdapter(Context context, List<CYZSGoods> items) {
        super(context, items);
    }

    public void setSource(int sourceId, String sourceName) {
        this.sourceId = sourceId;
        this.sourceName = sourceName;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout attributes from XML are not applied.
        View view = inflater.inflate(R.layout.goods_hot_item, null);
        HotGoodsViewHolder holder = new HotGoodsViewHolder(this, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        HotGoodsViewHolder hotGoodsViewHolder = (HotGoodsViewHolder) holder;
        // Items that are not CYZSGoods skip binding, and the holder keeps its previous content.
        if (item instanceof CYZSGoods)
            hotGoodsViewHolder.bind((CYZSGoods) item, position);
    }
}
