/*
 * Wraps one page of goods for the list loader: convert appends a response's goods to a list this
 * object owns, and findList exposes that same list.
 */
package com.dralalio.app.android.ui.page.user.track.goods.model;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSGGoodsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户足迹单品条目
 */
public class TrackGoodsAdapterModel extends CYZSBaseListModel {

    private List<CYZSGGoodsModel> list;

    public TrackGoodsAdapterModel() {
        this.list = new ArrayList<>();
    }

    public void convert(GoodsHistoryListModel listModel) {
        // listModel.list must be non-null, because addAll throws on null.
        list.addAll(listModel.list);
    }

    @Override
    public List findList() {
        return list;
    }
}
