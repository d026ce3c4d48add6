/*
 * Turns one API response into the rows an adapter draws. convertMeun keeps each TopBanner that has
 * enough items for its layout type and wraps it as a row typed by that banner type. convertDaily
 * wraps a whole daily picks page as a single row of GOODS_DAILY_TYPE. Both append to the same list
 * that findList hands out, so row order follows call order and banner order, and the static
 * isShowDailyGoods flag is shared by every instance.
 */
package com.dralalio.app.android.ui.page.shopping.home.bean;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.ui.page.shopping.daily.bean.GoodsDailyListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 将接口数据转换为adapter直接使用的数据，主要是将TopBanner数据通过数据的情况拆分为多个list <p/>
 * 区分单图、多图列表样式，区分活动、日常精选
 *
 */
public class GoodsAdapterModel extends CYZSBaseListModel {

    //菜单头类型
    //单图
    public static final int MENU_SINGLE_TYPE = 1;
    // 双图
    public static final int MENU_DOUBLE_TYPE = 2;
    //四图
    public static final int MENU_FOUR_TYPE = 4;
    //水平滚动列表
    public static final int MENU_HOR_LIST_TYPE = 5;
    //memu打折专区
    public static final int MENU_DISCOUNT_TYPE = 6;
    //Banner热区
    public static final int MENU_HOT_LINK_TYPE = 8;

    //广告列表类型
    public static final int MENU_AUTO_SCROLL_LIST_TYPE = 12;

    //日常精选商品
    public static final int GOODS_DAILY_TYPE = 14;

    /**
     * Rows in the order they were converted; the list is never reassigned, so it starts empty for
     * each new instance and is never null.
     */
    private List<GoodsMenuAndDailyModel> mList = new ArrayList();
    //本地标志位，仅仅记住新接口中，是否展示'日常精选'
    public static int isShowDailyGoods = -1;

    public void convertMeun(GoodsMenuModel data) {
        // The flag is copied only while it still holds -1, so the first menu response seen in the
        // process fixes it and later responses leave it unchanged.
        if (isShowDailyGoods == -1)
            isShowDailyGoods = data.isShowDailyGoods;

        // A null or empty banner list adds nothing, and invalid banners are skipped rather than
        // replaced, so the row count can be below the banner count.
        if (data.list != null && data.list.size() > 0) {
            for (int i = 0; i < data.list.size(); i++) {
                TopBanner banner = data.list.get(i);
                if (isValidData(banner)) {
                    GoodsMenuAndDailyModel menuAndDaily = new GoodsMenuAndDailyModel();
                    menuAndDaily.adapterItemType = banner.type;
                    menuAndDaily.setTopBanner(banner);
                    mList.add(menuAndDaily);
                }
            }
        }
    }

    public void convertDaily(GoodsDailyListModel data) {
        GoodsMenuAndDailyModel menuAndDaily = new GoodsMenuAndDailyModel();
        menuAndDaily.setGoodsDailyListModel(data);
        menuAndDaily.adapterItemType = GOODS_DAILY_TYPE;
        mList.add(menuAndDaily);
    }

    /**
     * Checks the minimum item count for each layout: two for the double layout, four for the
     * four-image layout and one for each other known type. For example, a type 4 banner with three
     * items returns false and is dropped. Unknown types, including GOODS_DAILY_TYPE, fall to
     * default and are rejected.
     */
    private boolean isValidData(TopBanner banner) {
        switch (banner.type) {
            case MENU_AUTO_SCROLL_LIST_TYPE://广告列表
                if (banner.list != null && banner.list.size() >= 1)
                    return true;
                else
                    return false;

            case MENU_SINGLE_TYPE://Banner单列显示
                if (banner.list != null && banner.list.size() >= 1) {
                    return true;
                } else {
                    return false;
                }

            case MENU_HOT_LINK_TYPE://热区处理

                if (banner.list != null && banner.list.size() >= 1) {
                    return true;
                } else {
                    return false;
                }

            case MENU_DOUBLE_TYPE://Banner双列显示
                if (banner.list != null && banner.list.size() >= 2) {
                    return true;
                } else {
                    return false;
                }

            case MENU_FOUR_TYPE://Banner四列显示
                if (banner.list != null && banner.list.size() >= 4) {
                    return true;
                } else {
                    return false;
                }

            case MENU_HOR_LIST_TYPE://水平列表
                if (banner.list != null && banner.list.size() >= 1) {
                    return true;
                } else {
                    return false;
                }

            case MENU_DISCOUNT_TYPE: //打折专区
                if (banner.list != null && banner.list.size() >= 1) {
                    return true;
                } else {
                    return false;
                }

            default:
                return false;
        }

    }

    @Override
    public List findList() {
        return mList;
    }
}
