/*
 * Flattens one advertisement response into the rows the adapter shows, tagging each row with the
 * adapterItemType that picks its view holder. It replaces loader.data with a new
 * ICYSelectListModel and stores the aspect ratio and coupon list on the loader, where the fragment
 * reads them after the load. Rows are added in order: an optional coupon row, a blank spacer, then
 * one row per advertisement. The exception is type 7, which expands into one row per goods item.
 */
package com.dralalio.app.android.ui.page.icy.home.select;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYEmptyBlockModel;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvModel;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectCouponWarpModel;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectGoodsModel;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectListModel;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectModel;
import com.dralalio.common.util.ScreenUtils;

import rx.functions.Func1;

import java.util.List;

class ICYSelectMapper implements Func1<ICYSelectModel, ICYSelectListModel> {
    final ICYSelectLoader loader;

    ICYSelectMapper(ICYSelectLoader loader) {
        this.loader = loader;
    }

    @Override
    public ICYSelectListModel call(ICYSelectModel response) {
        // A new model is made on each call, so a reload replaces the previous rows rather than
        // extending them.
        loader.data = new ICYSelectListModel();
        ((ICYSelectListModel)loader.data).aspectRatio = response.aspectRatio;
        List<CYZSModel> modelList = ((ICYSelectListModel)loader.data).modelList;
        // Stored even when null or empty; the fragment requests coupons only when at least one is
        // present.
        loader.couponList = response.couponList;

        // The coupon row (type 100) is added only when at least one coupon came back.
        if (response.couponList != null && response.couponList.size() > 0) {
            ICYSelectCouponWarpModel couponWarpModel = new ICYSelectCouponWarpModel();
            couponWarpModel.couponList = response.couponList;
            couponWarpModel.adapterItemType = 100;
            modelList.add(couponWarpModel);
        }

        // A 15dp blank row (type 107) always comes before the advertisements.
        ICYEmptyBlockModel icyEmptyBlockModel = new ICYEmptyBlockModel(ScreenUtils.dpToPx(15.0F));
        icyEmptyBlockModel.adapterItemType = 107;
        modelList.add(icyEmptyBlockModel);

        for (int i = 0; i < response.advertisements.size(); i++) {
            ICYSelectAdvModel advModel = response.advertisements.get(i);
            // Advertisement types not handled below add no row.
            switch (advModel.type) {
                case 1:
                    advModel.adapterItemType = 101;
                    modelList.add(advModel);
                    break;

                // goodsList
                case 7:
                    // Each goods item becomes its own one-span row and carries its parent's
                    // advertisementId: a type 7 block with 4 goods adds 4 rows of type 102.
                    for (int j = 0; j < advModel.list.size(); j ++) {
                        ICYSelectGoodsModel goodsModel = advModel.list.get(j);
                        goodsModel.advertisementId = advModel.advertisementId;
                        goodsModel.adapterItemType = 102;
                        modelList.add(goodsModel);
                    }
                    break;
                /*热点连接*/
                case 8:
                    advModel.adapterItemType = 103;
                    modelList.add(advModel);
                    break;
                // 视频
                case 9:
                    advModel.adapterItemType = 104;
                    modelList.add(advModel);
                    break;
                case 10:
                    advModel.adapterItemType = 105;
                    modelList.add(advModel);
                    break;
                case 11:
                    advModel.adapterItemType = 106;
                    modelList.add(advModel);
                    break;
            }
        }

        return (ICYSelectListModel)loader.data;
    }
}
