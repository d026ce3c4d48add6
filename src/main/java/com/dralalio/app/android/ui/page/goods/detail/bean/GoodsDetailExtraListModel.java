/*
 * Holds the flattened adapter rows for the extra-detail section and can pick out the rows for the
 * material tab.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import com.dralalio.app.android.bean.CYZSBaseListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * desc ： 商品详情页尺寸材质搭配  图文
 */

public class GoodsDetailExtraListModel extends CYZSBaseListModel {
    /**
     * Returned as is by findList, so callers that change that list change this model.
     */
    public List<GoodsDetailExtraModel> list  = new ArrayList<>();
    @Override
    public List findList() {
        return list;
    }

    /**
     * Builds a new list on each call, keeping METERIAL and FIXED rows in their original order. For
     * rows TITLE, IMG, TITLE, METERIAL, FIXED it returns METERIAL, FIXED. The local list shadows
     * the field, which is why the loop reads this.list.
     */
    public List<GoodsDetailExtraModel> getMeteriaList() {
        List<GoodsDetailExtraModel> list = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            GoodsDetailExtraModel model = this.list.get(i);
            if(isMeteriaTabData(model)){
                list.add(model);
            }
        }
        return list;
    }

    private boolean isMeteriaTabData(GoodsDetailExtraModel model) {
        return model.adapterItemType==GoodsDetailExtraModel.TYPE_METERIAL ||model.adapterItemType == GoodsDetailExtraModel.TYPE_FIXED;
    }
}
