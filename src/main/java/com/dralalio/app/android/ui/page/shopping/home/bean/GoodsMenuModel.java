/*
 * Menu response holding banner rows, a today section, a popular section and the daily picks flag.
 */
package com.dralalio.app.android.ui.page.shopping.home.bean;

import com.dralalio.app.android.bean.CYZSBaseListModel;

import java.util.List;

public class GoodsMenuModel extends CYZSBaseListModel {

    public List<TopBanner> list;
    public TodayBanner todayBanners;
    public PopularBanner popularBanners;

    //是否显示'日常精选'的标志
    public int isShowDailyGoods;

    @Override
    public List findList() {
        // Returns null, because GoodsAdapterModel.convertMeun builds the rows from the banner list
        // instead.
        return null;
    }

    @Override
    public boolean dataCanUse() {
        // && binds tighter than ||, so the unparenthesized middle test groups like the other two.
        if ((list != null && list.size() != 0)
                || todayBanners != null && todayBanners.dataCanUse()
                || (popularBanners != null && popularBanners.dataCanUse())) {
            return true;
        }
        return false;
    }
}
