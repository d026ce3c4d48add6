/*
 * Opens goods detail for a banner's product and then reports the click by the bound item's type.
 * It needs the view it was attached to, because a tap while that view is not visible is ignored
 * entirely, with no navigation and no report. The product key is built once per tap from the
 * model, and the statistics step reads the content holder's bound data at click time.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerModel;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class GoodsBannerClickListener extends DebouncedClickListener{
    final ShopKeeperBannerContentViewHolder contentHolder;
    final View view;
    final ShopKeeperBannerModel model;

    GoodsBannerClickListener(ShopKeeperBannerContentViewHolder contentHolder, View view, ShopKeeperBannerModel model) {
        this.contentHolder = contentHolder;
        this.view = view;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // INVISIBLE and GONE both count as not visible here, so neither state leads to navigation
        // or reporting.
        if (!(view.getVisibility() == View.VISIBLE)) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        // The key joins goodsId, sourceType run through pickNonZero with 38, sourceSubType run
        // through preferNonEmpty with "2", and ydCustom; the list holds just this one key.
        list.add(GoodsKeyBuilder.joinKey(model.goodsId, GoodsKeyBuilder.pickNonZero(38, model.sourceType), GoodsKeyBuilder.preferNonEmpty("2", model.sourceSubType), model.ydCustom));
        // Index 0 selects the only key in the one-element list.
        GoodsDetailActivity.start(contentHolder.mContext, 0, list);
        // Type 16 sends 217 with "1", type 17 sends 217 with "2", type 4 sends 179 with "4" plus
        // the banner id; other types open detail without a report.
        if (contentHolder.mData.type == 16) {
            StatisticsController.getInstance(contentHolder.mContext).statClickDefault(217, "1", "");
        } else if (contentHolder.mData.type == 17) {
            StatisticsController.getInstance(contentHolder.mContext).statClickDefault(217, "2", "");
        } else if (contentHolder.mData.type == 4) {
            StatisticsController.getInstance(contentHolder.mContext).statClickDefault(179, "4", String.valueOf(contentHolder.mData.bannerId));
        }
    }
}
