/*
 * Binds a list of group-buy goods to NGGBItemView rows in a RecyclerView. The countdown mode and
 * badge color are read only when a row view is created, so they should be set before the list is
 * first laid out. The image ratio is applied at every bind. Each row's click goes to a
 * GoodsItemClickListener holding the goods and its position.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBGoods;
import com.dralalio.app.android.ui.page.newgoodsgroupbuy.views.NGGBItemView;

import java.util.List;

public class NGGBGoodsAdapter extends RecyclerView.Adapter {

    Context context;
    List<NGGBGoods> goodsList;
    private CYZSImageRatio imageRatio;
    private boolean countdownMode;
    private String badgeColor;

    String activityId;
    String keyword;

    public NGGBGoodsAdapter(Context context, List<NGGBGoods> goodsList, String activityId, String keyword) {
        this.context = context;
        this.goodsList = goodsList;
        this.activityId = activityId;
        this.keyword = keyword;
    }

    public void setCountdownMode(boolean countdownMode) {
        this.countdownMode = countdownMode;
    }

    public void setBadgeColor(String badgeColor) {
        this.badgeColor = badgeColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Settings are copied into the view here, so changing them later affects only rows created
        // afterwards.
        return new GoodsItemViewHolder(new NGGBItemView(context, countdownMode, badgeColor));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NGGBItemView itemView = (NGGBItemView) ((GoodsItemViewHolder) holder).itemView;
        NGGBGoods goods = goodsList.get(position);

        // Applied on every bind, so a ratio set later also reaches recycled rows.
        itemView.setImageRatio(imageRatio);
        itemView.bind(goods);

        itemView.setOnClickListener(new GoodsItemClickListener(this, goods, position));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return goodsList == null ? 0 : goodsList.size();
    }

    public void setImageRatio(CYZSImageRatio imageRatio) {
        this.imageRatio = imageRatio;
    }
}
