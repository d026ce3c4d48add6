/*
 * Placeholder title row: it only inflates a fixed layout, and findView and bindTo do nothing, so
 * the row looks the same at every position whatever it is bound to.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * 衣橱  占位标题
 */
public class ShopKeeperSuitTitleViewHolder extends BaseViewHolder {

    public ShopKeeperSuitTitleViewHolder(Context mContext, ViewGroup parent) {
        super(mContext, parent, R.layout.shop_keeper_suit_title_item_lay);
    }


    @Override
    public void findView(View view) {

    }

    @Override
    public void bindTo(Object obj, int position) {

    }
}
