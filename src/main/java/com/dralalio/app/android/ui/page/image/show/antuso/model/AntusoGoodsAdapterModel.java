/*
 * Accumulates the goods of each page passed to convert into one list returned by findList. A null
 * model, or a null or empty page, is skipped, so earlier rows remain.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.model;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSGGoodsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Antuso单品详情页面数据
 */
public class AntusoGoodsAdapterModel extends CYZSBaseListModel {

    private List<CYZSGGoodsModel> mList = new ArrayList<>();

    @Override
    public List findList() {
        return mList;
    }

    public void convert(AntusoGoodsModel model) {
        if (model != null && model.getList() != null && model.getList().size() > 0) {
            mList.addAll(model.getList());
        }
    }

}
