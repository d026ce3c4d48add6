/*
 * Opens the goods detail page for a tapped item of the banner view. The position indexes the
 * view's sectionDetails list, and that model's goodsId and ydCustom are joined into one goods key,
 * with 0 and an empty string for the other parts. The detail screen starts at index 0 of this
 * one-item list.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.ui.adapter.base.OnItemClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class BannerItemClickListener implements OnItemClickListener {

  final BrandStreetActivityBannerView bannerView;

  BannerItemClickListener(BrandStreetActivityBannerView bannerView) {
    this.bannerView = bannerView;
  }

  @Override
  public void onItemClick(View view, int position) {
    NGGBSectionDetailModel model = bannerView.sectionDetails.get(position);
    ArrayList<String> goods = new ArrayList<>();
    goods.add(GoodsKeyBuilder.joinKey(model.goodsId, 0, "", model.ydCustom));
    GoodsDetailActivity.start(bannerView.getContext(), 0, goods);
  }
}
