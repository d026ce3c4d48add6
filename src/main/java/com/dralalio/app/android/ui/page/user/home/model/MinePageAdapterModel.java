/*
 * Turns a user and a page configuration into the ordered list of row models that make up the
 * user's own page. Each inner class wraps the data for one kind of row and reports that kind
 * through getAdapterItemType, using the constants declared here. convert appends rows to the
 * single list that findList returns, so calling it twice on one instance appends a second full set
 * of rows. getRecommendApps works on a separate instance that holds only the recommendation row.
 */
package com.dralalio.app.android.ui.page.user.home.model;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.FriendlyAppInfo;
import com.dralalio.app.android.utils.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class MinePageAdapterModel extends CYZSBaseListModel {

    /**
     * Row kind codes returned by getAdapterItemType of the inner row classes.
     */
    public static final int USER_INFO_TYPE = 1;
    public static final int QUICK_ENTRY_TYPE = 2;
    public static final int MY_ADVERTISEMENT_TYPE = 3;
    public static final int ORDER_TYPE = 5;
    public static final int HOME_PAGE_CFG_TYPE = 6;
    public static final int SERVICE_ONLINE_TYPE = 7;
    public static final int SERVICE_PHONE_TYPE = 8;
    public static final int RECOMMEND_TYPE = 9;
    public static final int DIVIDE_TYPE = 10;
    public static final int SHOPKEEPER_TYPE = 11;
    public static final int SETTING_TYPE = 12;


    /**
     * Rows in display order; convert, addSetServer and addRecommendApps only append to it and
     * never clear it.
     */
    private List<CYZSModel> list = new ArrayList<>();


    /**
     * Rows are added in this order: user info, a shopkeeper row for user type 16, quick entry,
     * advertisements if any, order counts, one row per function entry, online service, service
     * phone, the server setting entry in the apitest environment, then settings. For example, a
     * user of another type with two ads and three entries, outside apitest, gets 1+1+1+1+3+1+1+1 =
     * 10 rows.
     */
    public void convert(CYZSUser user, HomePageCfgModel model) {
        UserInfoVHModel userInfoVHModel = new UserInfoVHModel();
        userInfoVHModel.user = user;
        list.add(userInfoVHModel);
        //商家首页版本
        if(user.userType == 16){
            ShopkeeperVHModel shopkeeperVHModel = new ShopkeeperVHModel();
            shopkeeperVHModel.userId = user.userId;
            shopkeeperVHModel.todayDataLink = user.todayDataLink;
            list.add(shopkeeperVHModel);
        }
        QuickEntryVHModel quickEntryVHModel = new QuickEntryVHModel();
        quickEntryVHModel.user = user;
        list.add(quickEntryVHModel);
        // All ads share one row, and a null or empty ad list adds no row.
        if (model.getMyAdvertisement() != null && model.getMyAdvertisement().size() > 0) {
            MyAdvertisementVHModel advertisementVHModel = new MyAdvertisementVHModel();
            advertisementVHModel.list = model.getMyAdvertisement();
            list.add(advertisementVHModel);
        }
        OrderVHModel orderVHModel = new OrderVHModel();
        // The order row is added even when the counts object is null.
        orderVHModel.orderStatusCountsModel = model.getOrderStatusCounts();
        list.add(orderVHModel);
        //我的页面配置
        for (FuncEntry funcEntry : model.getFuncEntry()) {
            HomePageCfgVHModel homePageCfgVHModel = new HomePageCfgVHModel();
            homePageCfgVHModel.funcEntry = funcEntry;
            list.add(homePageCfgVHModel);
        }

        //在线客服
        ServiceOnlineVHModel serviceOnlineVHModel = new ServiceOnlineVHModel();
        list.add(serviceOnlineVHModel);

        //服务电话
        ServicePhoneVHModel servicePhoneVHModel = new ServicePhoneVHModel();
        list.add(servicePhoneVHModel);

        // Adds its entry between the service phone row and the settings row.
        addSetServer();

        //设置
        list.add(new SettingVHModel());
    }

    /**
     * 获取推荐app
     */
    public static List<CYZSModel> getRecommendApps(List<FriendlyAppInfo> apps) {
        // A fresh instance keeps these rows apart from any page list, so the result holds exactly
        // one RecommendVHModel.
        MinePageAdapterModel adapterModel = new MinePageAdapterModel();
        adapterModel.addRecommendApps(apps);
        return adapterModel.findList();
    }

    /**
     * 添加推荐app
     */
    private void addRecommendApps(List<FriendlyAppInfo> apps) {
        RecommendVHModel model = new RecommendVHModel();
        model.list = apps;
        list.add(model);
    }

    private void addSetServer() {
        // Only when the environment is apitest is a synthetic function entry with the setserver
        // link added, shown with the same row kind as configured entries.
        if (AppConfig.getEnv().equals("apitest")) {
            FuncEntry entry = new FuncEntry();
            entry.title = "服务器设置";
            entry.link = "cyzs://setserver";
            HomePageCfgVHModel model = new HomePageCfgVHModel();
            model.funcEntry = entry;
            list.add(model);
        }
    }

    @Override
    public List findList() {
        // Returns the live list, not a copy, so callers also see rows that are appended later.
        return list;
    }


    /**
     * 用户简要信息
     */
    public class UserInfoVHModel extends CYZSModel {
        public CYZSUser user;

        @Override
        public int getAdapterItemType() {
            return USER_INFO_TYPE;
        }
    }

    /**
     * Shopkeeper row, carrying the user id and the link to today's data.
     */
    public class ShopkeeperVHModel extends CYZSModel{
        public String userId;
        public String todayDataLink;

        @Override
        public int getAdapterItemType() {
            return SHOPKEEPER_TYPE;
        }
    }

    /**
     * quickEntry
     */
    public class QuickEntryVHModel extends CYZSModel {
        public CYZSUser user;

        @Override
        public int getAdapterItemType() {
            return QUICK_ENTRY_TYPE;
        }
    }

    /**
     * 我的广告
     */
    public class MyAdvertisementVHModel extends CYZSModel {
        /**
         * The whole advertisement list, shown together in this one row.
         */
        public List<MyAdvertisementsModel> list;

        @Override
        public int getAdapterItemType() {
            return MY_ADVERTISEMENT_TYPE;
        }
    }

    /**
     * 订单状态数量
     */
    public class OrderVHModel extends CYZSModel {
        public OrderStatusCountsModel orderStatusCountsModel;

        @Override
        public int getAdapterItemType() {
            return ORDER_TYPE;
        }
    }

    /**
     * 我的页面配置
     */
    public class HomePageCfgVHModel extends CYZSModel {
        /**
         * Used both for configured entries and for the server setting entry.
         */
        public FuncEntry funcEntry;

        @Override
        public int getAdapterItemType() {
            return HOME_PAGE_CFG_TYPE;
        }
    }

    /**
     * 在线客服
     */
    public class ServiceOnlineVHModel extends CYZSModel {
        @Override
        public int getAdapterItemType() {
            return SERVICE_ONLINE_TYPE;
        }
    }

    /**
     * 服务电话
     */
    public class ServicePhoneVHModel extends CYZSModel {
        @Override
        public int getAdapterItemType() {
            return SERVICE_PHONE_TYPE;
        }
    }

    /**
     * 推荐app
     */
    public class RecommendVHModel extends CYZSModel {
        public List<FriendlyAppInfo> list;

        @Override
        public int getAdapterItemType() {
            return RECOMMEND_TYPE;
        }
    }

    /**
     * 分割线
     */
    public class DivideVHModel extends CYZSModel {
        @Override
        public int getAdapterItemType() {
            return DIVIDE_TYPE;
        }
    }

    /**
     * 设置
     */
    public class SettingVHModel extends CYZSModel {
        @Override
        public int getAdapterItemType() {
            return SETTING_TYPE;
        }
    }


}
