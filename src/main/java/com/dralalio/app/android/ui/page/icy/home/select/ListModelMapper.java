/*
 * Converts the advertisement-list response into the flat list SelectAdapter shows, running inside
 * SelectListProvider's Rx chain. Each call replaces the provider's data with a new
 * ICYSelectListModel. It also copies couponList onto the provider, where CouponSelectFragment
 * reads it to decide whether to fetch coupons. Every entry gets an adapterItemType, which
 * SelectAdapter maps to a view holder.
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

import java.util.List;

/**
 * 将接口数据转换为列表数据
 */
class ListModelMapper implements rx.functions.Func1<ICYSelectModel, ICYSelectListModel> {
    final SelectListProvider owner;

    ListModelMapper(SelectListProvider owner) {
        this.owner = owner;
    }

    @Override
    public ICYSelectListModel call(ICYSelectModel model) {
        // A new model per call keeps rows from an earlier load out of this result.
        owner.data = new ICYSelectListModel();
        ((ICYSelectListModel) owner.data).aspectRatio = model.aspectRatio;
        List<CYZSModel> modelList = ((ICYSelectListModel) owner.data).modelList;
        owner.couponList=model.couponList;
        // 优惠券单独成组
        if (model.couponList != null && model.couponList.size() > 0) {
            ICYSelectCouponWarpModel couponWarpModel = new ICYSelectCouponWarpModel();
            couponWarpModel.couponList = model.couponList;
            couponWarpModel.adapterItemType = 100;
            modelList.add(couponWarpModel);
        }
        //空白数据块
        ICYEmptyBlockModel emptyModel=new ICYEmptyBlockModel(ScreenUtils.dpToPx(15.0F));
        emptyModel.adapterItemType=107;
        modelList.add(emptyModel);

        for (int i = 0; i < model.advertisements.size(); i++) {
            ICYSelectAdvModel advModel = model.advertisements.get(i);

            // Advertisement types 1, 8, 9, 10 and 11 each become one row of type 101, 103, 104,
            // 105 or 106; any other type is dropped.
            switch (advModel.type) {
                case 1:
                    advModel.adapterItemType = 101;
                    modelList.add(advModel);
                    break;
                case 7:
                    // Type 7 expands into one row of type 102 per goods item, each carrying its
                    // parent's advertisementId. For example, three goods give three one-span
                    // cells.
                    for (int j = 0; j < advModel.list.size(); j++) {
                        ICYSelectGoodsModel goodsModel = advModel.list.get(j);
                        goodsModel.advertisementId = advModel.advertisementId;
                        goodsModel.adapterItemType = 102;
                        modelList.add(goodsModel);
                    }
                    break;
                case 8:
                    advModel.adapterItemType = 103;
                    modelList.add(advModel);
                    break;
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
        return (ICYSelectListModel) owner.data;
    }
}
