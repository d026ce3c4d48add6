/*
 * View holder for the grid's header row, built from advertisement_item_view: it holds the
 * advertisement layout GoodsAdapter fills, a tip view, and a shop row filled from the adapter's
 * shopInfo. Each bind shows the tip only when the goods list has items and refreshes the shop row.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

class ShopHeaderHolder extends BaseViewHolder {
    final GoodsAdapter goodsAdapter;
    private CYZSDraweeView shopImage;
    private LinearLayout shopLay;
    private TextView shopName;
    private View tipTxt;

    public ShopHeaderHolder(GoodsAdapter goodsAdapter, Context context, ViewGroup parent) {
        super(context, parent, R.layout.advertisement_item_view);
        this.goodsAdapter = goodsAdapter;
    }

    @Override
    public void findView(View view) {
        this.tipTxt = view.findViewById(R.id.ll_advertisement_nogoods);
        this.shopLay = (LinearLayout) view.findViewById(R.id.ll_advertisement_shop_lay);
        this.shopImage = (CYZSDraweeView) view.findViewById(R.id.iv_shop_img);
        this.shopName = (TextView) view.findViewById(R.id.tv_shop_name);
        // findView runs from the super constructor, before goodsAdapter is set; the listener
        // reaches the adapter only on click, when it is already set.
        this.shopLay.setOnClickListener(new ShopClickListener(this));
    }

    @Override
    public void bindTo(Object o, int position) {
        boolean hasGoods = false;
        List<CYZSGoods> goodsList = (List) o;
        View view = this.tipTxt;
        // A null or empty list leaves hasGoods false and hides the tip view.
        if (!(goodsList == null || goodsList.size() == 0)) {
            hasGoods = true;
        }
        view.setVisibility(hasGoods ? View.VISIBLE : View.GONE);
        setShopInfoLay();
    }

    private void setShopInfoLay() {
        // shopInfo is read at bind time, so it must be set on the adapter before the header
        // rebinds for the shop row to show it.
        if (this.goodsAdapter.shopInfo != null) {
            this.shopLay.setVisibility(View.VISIBLE);
            this.shopName.setText(this.goodsAdapter.shopInfo.name);
            ImageLoadUtils.loadImage(this.goodsAdapter.shopInfo.avatar, this.shopImage);
            // Logged on every bind that has shop info.
            EventStats.trackEventWithType("search", "", "advertisement", "showShop", null);
        } else if (this.shopLay.getVisibility() != View.GONE) {
            this.shopLay.setVisibility(View.GONE);
        }
    }
}
