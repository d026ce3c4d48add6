/*
 * Binds search results in which each CYZSGoods is either a banner (type 1) or a regular goods
 * item. getItemViewType maps type 1 to view type 1, and onCreateViewHolder builds a
 * BannerViewHolder or a SearchGoodsViewHolder to match. onBindViewHolder either styles the banner
 * and logs an impression, or installs a SearchItemCallback for a goods item. Holders read the sort
 * settings when they are created; callbacks read the selected tags and click listener when tapped.
 */
package com.dralalio.app.android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.generic.RoundingParams;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.search.goods.BrandInfo;
import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class SearchGoodsAdapter extends AbstractRecyclerAdapter<CYZSGoods> {

    int sortType;
    String sortKey;
    int imageRadius;
    /**
     * Field initializers run after super(context, goodsList) returns, so the inherited context is
     * read only after the base constructor. The width is half of the screen minus
     * goods_item_margin, less search_goods_item_margin.
     */
    int itemWidth = (AppContext.getScreenWidth() - context.getResources()
            .getDimensionPixelSize(R.dimen.goods_item_margin)) / 2 - context.getResources().getDimensionPixelSize(R.dimen.search_goods_item_margin);
    public BrandInfo callback;
    /**
     * Null until setSelectedTags runs; SearchItemCallback sends its click statistic only while
     * this is non-null.
     */
    StringBuilder selectedTags;
    View.OnClickListener itemClickListener2;
    private CYZSImageRatio imageRatio;

    public SearchGoodsAdapter(Context context, List<CYZSGoods> goodsList) {
        super(context, goodsList);
    }

    public void setSelectedTags(List<String> tags) {
        // Each call replaces the builder and adds a space after every tag, so ["a","b"] becomes "a
        // b ". An empty list still leaves a non-null builder.
        selectedTags = new StringBuilder();
        for (String tag : tags) {
            selectedTags.append(tag + " ");
        }
    }

    public void setCallback(BrandInfo callback) {
        this.callback = callback;
    }

    public void setImageRatio(CYZSImageRatio ratio){
        imageRatio=ratio;
    }

    public void setSortParams(int sort, String sortKey) {
        this.sortType = sort;
        this.sortKey = sortKey;
    }

    public void setImageRadius(int radius) {
        this.imageRadius = radius;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType==1){
            return new BannerViewHolder(this,context,parent,new CYZSGoodsItemLay(context));
        }else{
            return  new SearchGoodsViewHolder(this, new CYZSGoodsItemLay(context));
        }

    }

    @Override
    public int getItemViewType(int position) {

        CYZSGoods goods=items.get(position);

        // Any other type gets the base class's view type; onCreateViewHolder builds a goods row
        // for every view type except 1.
        return goods.type==1?1:super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if(holder instanceof BannerViewHolder){

            BannerViewHolder viewHolder=(BannerViewHolder)holder;
            viewHolder.goodsItemLay.setImageRatio(imageRatio);
            viewHolder.goodsItemLay.setImageStyle(3);
            viewHolder.goodsItemLay.setBanner(items.get(position).goodsBanner);

            // A new listener holding this position replaces the old one on each bind.
            viewHolder.goodsItemLay.setOnClickListener(new BannerClickListener(this,position));

            // The top-left and top-right corners get dpToPx(4.0F) radii, while the bottom corners
            // stay square.
            RoundingParams sRoundParams = RoundingParams.fromCornersRadii(ScreenUtils.dpToPx(4.0F), ScreenUtils.dpToPx(4.0F), 0.0F, 0.0F);

            viewHolder.goodsItemLay.getImageView().getHierarchy().setRoundingParams(sRoundParams);

            // Logged on every bind, so a banner that scrolls back into view is counted again.
            EventStats.trackEventWithType("search","","advertisement","showGoods",null);

        }else {

            CYZSGoods goods = items.get(position);
            SearchGoodsViewHolder viewHolder = (SearchGoodsViewHolder) holder;
            viewHolder.goodsItemLay.setImageRatio(imageRatio);
            viewHolder.goodsItemLay.setGoods(goods);

            viewHolder.goodsItemLay.setGoodsIdListener(new SearchItemCallback(this,viewHolder,goods));


        }

    }


    public void setOnItemClickListener(View.OnClickListener listener) {
        this.itemClickListener2 = listener;
    }
}
