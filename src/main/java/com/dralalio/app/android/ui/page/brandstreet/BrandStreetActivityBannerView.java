/*
 * Fills an inherited combine view with a brand street section: a banner image over a row of goods.
 * bind loads the banner, wires the click listeners and replaces the inherited sectionDetails list
 * with goods converted to NGGBSectionDetailModel. It then refreshes the inherited adapter.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.ui.page.newgoodsgroupbuy.views.NGGBActivityCombineView;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandStreetActivityBannerView extends NGGBActivityCombineView {

    public BrandStreetActivityBannerView(Context context) {
        super(context);
    }

    public BrandStreetActivityBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * data and data.banner must be non-null. Every call replaces the listeners and the item list,
     * so binding again reuses the view for a new section.
     */
    public void bind(final BrandStreetSection data) {
        // 设置图片
        if (!TextUtils.isEmpty(data.banner.image)) {
            // The image is only requested when its URL is non-empty; otherwise bannerView keeps
            // whatever it showed before.
            ImageLoadUtils.loadImageSizedListener(data.banner.image, bannerView, 600, new BannerImageListener(this));
        }
        // 设置商品点击状态
        adapter.setOnItemClickListener(new BannerItemClickListener(this));

        // 点击banner
        bannerView.setOnClickListener(new BannerLinkClickListener(this, data));

        // 设置data
        sectionDetails.clear();
        sectionDetails.addAll(convertGoods(data.goodsList));
        // 刷新
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns a new list in every case. For null or empty input it is empty; otherwise it holds
     * one model per good, copying id, image, price and ydCustom.
     */
    public List<NGGBSectionDetailModel> convertGoods(List<CYZSGoods> goods) {
        List<NGGBSectionDetailModel> result = new ArrayList<NGGBSectionDetailModel>();
        if (goods == null) {
            return result;
        }
        if (goods.size() == 0) {
            return result;
        }
        for (int i = 0; i < goods.size(); i++) {
            CYZSGoods good = goods.get(i);
            NGGBSectionDetailModel model = new NGGBSectionDetailModel();
            model.goodsId = good.goodsId;
            model.image = good.image;
            // price is cast to float to fit the model field.
            model.price = (float) good.price;
            model.ydCustom = good.ydCustom;
            result.add(model);
        }
        return result;
    }

    @Override
    protected int getBottomPadding() {
        // Bottom padding is 5 dp converted to pixels for the current screen.
        return ScreenUtils.dpToPx(5.0F);
    }
}
