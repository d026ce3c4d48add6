/*
 * Flattens recognition responses into one mixed list that findList exposes to the adapter, each
 * entry typed by its getAdapterItemType or adapterItemType. convert is called once per response. A
 * search result adds its tag row and its dress group and remembers the dressing ids, a dress
 * result adds its goods row, and a suit result adds a single title row followed by one row per
 * suit. A static flag, shared by all instances, keeps the suit title from being added twice until
 * the next search result resets it.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.model;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照穿搭后衣服单品的列表数据
 */
public class AntusoAdapterModel extends CYZSBaseListModel {

    public static final int TAG_TYPE = 1;
    public static final int DRESS_GOODS_TYPE = 2;
    public static final int SUIT_TITLE_TYPE = 3;
    public static final int SUIT_TYPE = 4;
    private static boolean mHasSuitTItle;
    private List<CYZSModel> mList = new ArrayList<>();
    public List<String> mDressings;

    @Override
    public List findList() {
        return mList;
    }

    public void convert(CYZSModel model) {
        if (model == null) {
            return;
        }

        if (model instanceof AntusoSearchModel) {
            mHasSuitTItle = false;
            AntusoSearchModel searchModel = (AntusoSearchModel) model;
            if (searchModel.getTags() != null && searchModel.getTags().size() > 0) {
                mList.add(searchModel);
            }
            // Old ids are cleared before the new ones are copied in. If the new response has no
            // dressings, mDressings stays an empty list rather than becoming null.
            if (mDressings != null) {
                mDressings.clear();
            }
            if (searchModel.getDressings() != null) {
                mDressings = new ArrayList<>();
                mDressings.addAll(searchModel.getDressings());
            }
            if (searchModel.getGroup() != null && searchModel.getGroup().getGoods() != null
                    && searchModel.getGroup().getGoods().size() > 0) {
                mList.add(searchModel.getGroup());
            }
        }

        if (model instanceof AntusoDressModel) {
            AntusoDressModel dressModel = (AntusoDressModel) model;
            if (dressModel.getGoods() != null && dressModel.getGoods().size() > 0) {
                mList.add(dressModel);
            }
        }

        if (model instanceof AntusoSuitModel) {
            AntusoSuitModel suitModel = (AntusoSuitModel) model;
            if (!mHasSuitTItle && suitModel.getSuits() != null && suitModel.getSuits().size() > 0) { //穿搭标题
                mHasSuitTItle = true;
                mList.add(suitModel);
            }
            if (suitModel.getSuits() != null && suitModel.getSuits().size() > 0) {
                for (CYZSGSuitModel suitItem : suitModel.getSuits()) {
                    // The type is set on each item here so the adapter renders it as a suit row,
                    // not as a title row.
                    suitItem.adapterItemType = SUIT_TYPE;
                    mList.add(suitItem);
                }
            }
        }

    }
}
