/*
 * Shows CYZSGoods in goods_list_item rows. onCreateViewHolder inflates a row into a
 * GridGoodsViewHolder, and onBindViewHolder hands each goods item to its bind method, which reads
 * itemWidth, itemLayoutParams and the sort fields from this adapter.
 */
package com.dralalio.app.android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class GridGoodsAdapter extends AbstractRecyclerAdapter< CYZSGoods>  {

    int sortIndex;
    /**
     * Half of the screen width left after subtracting dpToPx(30.0F); for example, a 1080 px screen
     * losing 90 px gives 990 / 2 = 495.
     */
    int itemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(30.0F)) / 2;
    String keyword;
    int sortType;
    /**
     * Declared after itemWidth so it sees the computed width; each holder's image gets a copy.
     */
    RelativeLayout.LayoutParams itemLayoutParams = new RelativeLayout.LayoutParams(this.itemWidth, this.itemWidth);


    public GridGoodsAdapter(Context context, List<CYZSGoods> goodsList) {
        super(context, goodsList);

    }

    public void setSortParams(int idx, String keyword) {
        this.sortIndex = idx;
        this.keyword = keyword;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null root, so the layout params on the row's XML root are not applied.
        View view =inflater.inflate(R.layout.goods_list_item,null);

        return new GridGoodsViewHolder(this,view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Object object= items.get(position);

        GridGoodsViewHolder viewHolder=(GridGoodsViewHolder)holder;

        // Items that are not goods leave the recycled row showing whatever it held before.
        if(object instanceof CYZSGoods){

            CYZSGoods goodsInfo = (CYZSGoods) object;
            viewHolder.bind(goodsInfo, position);

        }

    }
}
