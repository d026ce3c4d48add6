/*
 * Holds one page of series detail data: the goods list, owner info, share settings, banner, image
 * aspect ratio and title. findList hands the goods list to the base list model.
 */
package com.dralalio.app.android.ui.page.icy.series;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.CYZSShareModel;
import com.dralalio.app.android.ui.page.icy.bean.ICYOwnerInfoModel;

import java.util.List;

/**
 * 图册详情的Model
 */
public class ICYSeriesListModel extends CYZSBaseListModel {

    public List<CYZSGGoodsModel> list; // 单品列表

    public ICYOwnerInfoModel ownerInfo; // 图册拥有者信息

    public CYZSShareModel share; // 分享配置

    public CYZSImage banner; // 图册Banner

    public CYZSImageRatio aspectRatio; // 图片长宽比

    public String title; //title



    /**
     * Returns the goods list as the model's item list; it is null until the list has been filled.
     */
    @Override
    public List findList() {
        return list;
    }
}
