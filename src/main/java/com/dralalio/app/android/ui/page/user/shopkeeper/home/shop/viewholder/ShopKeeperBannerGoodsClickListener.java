/*
 * Opens the goods detail screen for a banner's goods item on a debounced tap, but only while the
 * stored view is visible, then logs a click statistic chosen by the holder's data type.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerModel;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class ShopKeeperBannerGoodsClickListener extends DebouncedClickListener {
    final ShopKeeperBannerContentViewHolder holder;
    final View view;
    final ShopKeeperBannerModel model;

    ShopKeeperBannerGoodsClickListener(ShopKeeperBannerContentViewHolder holder, View view, ShopKeeperBannerModel model) {
        this.holder = holder;
        this.view = view;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // only react while the view is visible
        if (view.getVisibility() == 0) {
            ArrayList<String> mGoodsList = new ArrayList<String>();
            // The single key joins goodsId, sourceType passed through pickNonZero with 38,
            // sourceSubType passed through preferNonEmpty with "2", and ydCustom.
            mGoodsList.add(GoodsKeyBuilder.joinKey(model.goodsId, GoodsKeyBuilder.pickNonZero(38, model.sourceType),
                    GoodsKeyBuilder.preferNonEmpty("2", model.sourceSubType), model.ydCustom));
            GoodsDetailActivity.start(holder.mContext,
                    0,
                    mGoodsList);
            // Logged after navigation starts: type 16 sends event 217 with "1", type 17 sends 217
            // with "2", type 4 sends 179 with "4" and the banner id, and other types log nothing.
            if (holder.mData.type == 16) {
                StatisticsController.getInstance(holder.mContext).statClickDefault(217, "1", "");
            } else if (holder.mData.type == 17) {
                StatisticsController.getInstance(holder.mContext).statClickDefault(217, "2", "");
            } else if (holder.mData.type == 4) {
                StatisticsController.getInstance(holder.mContext).statClickDefault(179, "4", String.valueOf(holder.mData.bannerId));
            }
        }
    }

}
