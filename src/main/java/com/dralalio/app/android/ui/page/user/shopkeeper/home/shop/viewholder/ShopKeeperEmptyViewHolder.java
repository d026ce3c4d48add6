/*
 * Holder for an empty-state row that only inflates view_shop_keeper_empty.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class ShopKeeperEmptyViewHolder extends BaseViewHolder<CYZSModel> {
    public ShopKeeperEmptyViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_shop_keeper_empty);
    }

    /**
     * No views are looked up, because the layout is shown as is.
     */
    @Override
    public void findView(View view) {

    }

    /**
     * Binding is a no-op, so any data and position are ignored.
     */
    @Override
    public void bindTo(CYZSModel data, int position) {

    }
}
