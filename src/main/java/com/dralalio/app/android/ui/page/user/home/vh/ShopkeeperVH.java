/*
 * Displays the shopkeeper row with two tappable layouts, today's data and share shopkeeper. Their
 * listeners carry the bound model, so they are created in bindTo rather than in findView.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.home.model.MinePageAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class ShopkeeperVH extends BaseViewHolder<MinePageAdapterModel.ShopkeeperVHModel> {
    private LinearLayout todayDataLay;
    private LinearLayout shareShopkeeperLay;

    public ShopkeeperVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_mine_shopkeeper);
    }

    @Override
    public void findView(View view) {
        todayDataLay = (LinearLayout) view.findViewById(R.id.look_today_data_layout);
        shareShopkeeperLay = (LinearLayout) view.findViewById(R.id.share_shopkeeper_layout);
    }

    @Override
    public void bindTo(MinePageAdapterModel.ShopkeeperVHModel shopkeeperVHModel, int position) {
        // Both listeners are rebuilt on each bind so they hold the model for the current position,
        // not one from a recycled earlier position.
        todayDataLay.setOnClickListener(new TodayDataClickListener(this, shopkeeperVHModel));
        shareShopkeeperLay.setOnClickListener(new ShareShopkeeperClickListener(this, shopkeeperVHModel));
    }
}
