/*
 * Routes item taps in the NGGBActivityCombineView list. The last slot of combineView.sections
 * stands for the jump bar and opens the section's banner link. Every other slot is a goods entry
 * that opens the goods detail page. Both paths log a click statistic under the page tag.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.adapter.base.OnItemClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.ArrayList;

/**
 * NGGBActivityCombineView商品点击
 */
class CombineGoodsClickListener implements OnItemClickListener {

    final NGGBActivityCombineView combineView;
    final NGGBSectionModel section;
    final String pageTag;

    CombineGoodsClickListener(NGGBActivityCombineView combineView, NGGBSectionModel section, String pageTag) {
        this.combineView = combineView;
        this.section = section;
        this.pageTag = pageTag;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The position is matched against combineView.sections, not section.list. With 4 entries,
        // position 3 is the jump bar and positions 0 to 2 are goods.
        if (position == combineView.sections.size() - 1) {
            // 最后一个是跳转条
            if (!TextUtils.isEmpty(section.banner.link)) {
                DeepLinkRouter.openUri(section.banner.link, combineView.getContext(), true);
                StatisticsController.getInstance(combineView.getContext()).statClickDefault(208, pageTag, "" + section.sectionId);
            }
        } else {
            // This branch only runs for positions below the last index, so get(position) stays in
            // range when the adapter shows exactly combineView.sections.
            NGGBSectionDetailModel model = combineView.sections.get(position);
            ArrayList<String> keys = new ArrayList<>();
            // The detail page gets a list holding this one goods key, built from the goods id, the
            // page tag and ydCustom.
            keys.add(GoodsKeyBuilder.joinKey(model.goodsId, 35, pageTag, model.ydCustom));
            GoodsDetailActivity.startForResult(combineView.getContext(), 0, keys);

            // The label joins section and item ids, so section 12, item 5 gives "12_5".
            StatisticsController.getInstance(combineView.getContext()).statClickDefault(208, pageTag, section.sectionId + "_" + model.itemId);
        }
    }
}
