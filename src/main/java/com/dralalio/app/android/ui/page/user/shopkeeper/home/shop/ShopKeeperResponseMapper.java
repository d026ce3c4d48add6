/*
 * Flattens one ShopKeeperModel response into the ordered rows that ShopKeeperAdapter renders, each
 * tagged with an adapterItemType. It works on the loader's own ShopKeeperListModel. The list is
 * cleared, an optional coupon row goes first, each banner group adds zero or more rows in server
 * order according to its type, and the store banner goes last. Coupons and tabs are copied onto
 * the loader, and the same model instance is returned.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerListModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBroadCastModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperCouponWarpModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperListModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperSuitModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperTitleModel;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

class ShopKeeperResponseMapper implements Func1<ShopKeeperModel, ShopKeeperListModel> {
    final ShopKeeperDataLoader loader;

    ShopKeeperResponseMapper(ShopKeeperDataLoader loader) {
        this.loader = loader;
    }

    /**
     * Mutates and returns loader.dataModel rather than a new object, so each response replaces the
     * previous rows instead of adding to them.
     */
    @Override
    public ShopKeeperListModel call(ShopKeeperModel data) {
        ((ShopKeeperListModel) loader.dataModel).modelList.clear();
        // allList is the model's own list, so every add below goes straight into the returned
        // model.
        List<CYZSModel> allList = ((ShopKeeperListModel) loader.dataModel).modelList;
        // 有优惠券信息
        if (data.couponList != null && data.couponList.size() > 0) {
            // The coupon row appears only when there is at least one coupon.
            ShopKeeperCouponWarpModel couponData = new ShopKeeperCouponWarpModel();
            couponData.couponList = data.couponList;
            couponData.adapterItemType = 100;
            allList.add(couponData);
        }
        // These are assigned even when null or empty, replacing whatever an earlier response left.
        loader.coupons = data.couponList;
        loader.tabs = data.tabList;
        // 处理 banner 信息
        if (data.banners != null && data.banners.size() > 0) {
            for (int i = 0; i < data.banners.size(); i++) {
                final ShopKeeperBannerListModel bannerListData = data.banners.get(i);
                // Spacing is stored on the group first, so rows built from bannerVerticalSpacing
                // get the same value as rows built from data.bannerSpacing.
                bannerListData.bannerVerticalSpacing = data.bannerSpacing;
                // Types without a case below add no row.
                switch (bannerListData.type) {
                    case 1:
                    {
                        // Type 1 needs at least one entry, and the group object itself becomes the
                        // row.
                        if (bannerListData.list != null && bannerListData.list.size() > 0) {
                            bannerListData.adapterItemType = 102;
                            allList.add(bannerListData);
                        }
                        break;
                    }
                    case 2:
                    {
                        // Type 2 needs at least two entries and type 3 below needs at least three;
                        // groups with fewer are dropped entirely.
                        if (bannerListData.list!=null&&bannerListData.list.size()>1){
                            bannerListData.adapterItemType = 103;
                            allList.add(bannerListData);
                        }
                        break;
                    }
                    case 3:
                    {
                        if (bannerListData.list!=null && bannerListData.list.size()>2){
                            bannerListData.adapterItemType = 104;
                            allList.add(bannerListData);
                        }
                        break;
                    }
                    case 4:
                    case 16:
                    case 17: {
                        if (bannerListData.list != null && bannerListData.list.size() > 0) {
                            // 如果商品信息组有标题，就保存标题信息
                            if (!TextUtils.isEmpty(bannerListData.title)) {
                                // The title row takes link, type and bannerId from the group, and
                                // is only added when the group has items.
                                ShopKeeperTitleModel titleModel = new ShopKeeperTitleModel();
                                titleModel.bannerVerticalSpacing = data.bannerSpacing;
                                titleModel.adapterItemType = 105;
                                titleModel.title = bannerListData.title;
                                titleModel.link = bannerListData.link;
                                titleModel.type = bannerListData.type;
                                titleModel.bannerId = bannerListData.bannerId;
                                allList.add(titleModel);
                            }

                            // 最多只允许两个商品在同一行
                            for (int k = 0; k < bannerListData.list.size(); k += 2) {
                                List<ShopKeeperBannerModel> data2;
                                if (k + 2 > bannerListData.list.size()) {
                                    data2 = bannerListData.list.subList(k, bannerListData.list.size());
                                } else {
                                    data2 = bannerListData.list.subList(k, k + 2);
                                }
                                ShopKeeperBannerListModel model = new ShopKeeperBannerListModel();
                                model.adapterItemType = 106;
                                // Each row keeps the group type, as the title row does.
                                model.type = bannerListData.type;
                                model.bannerVerticalSpacing = bannerListData.bannerVerticalSpacing;
                                model.list = data2;
                                allList.add(model);
                            }
                        }
                        break;
                    }
                    case 5: {
                        // 这里如果存在视频信息，就进行一条数据显示，否则就不显示
                        if (bannerListData.list != null && bannerListData.list.size() > 0) {
                            // Each video entry becomes its own row with a one-element list, so a
                            // group of 3 videos adds 3 rows.
                            for (int k = 0; k < bannerListData.list.size(); k++) {
                                ShopKeeperBannerListModel model = new ShopKeeperBannerListModel();
                                model.bannerVerticalSpacing = bannerListData.bannerVerticalSpacing;
                                model.adapterItemType = 107;
                                model.list = new ArrayList<>();
                                model.list.add(bannerListData.list.get(k));
                                allList.add(model);
                            }
                        }
                        break;
                    }
                    case 18: {
                        // The broadcast row depends on num, not on the list. With an empty list
                        // the row is still added, but without image, size, broadcastId or link.
                        if (bannerListData.num > 0) {
                            ShopKeeperBroadCastModel model = new ShopKeeperBroadCastModel();
                            model.bannerVerticalSpacing = data.bannerSpacing;
                            model.adapterItemType = 101;
                            model.bannerId = bannerListData.bannerId;
                            model.title = bannerListData.title;
                            model.num = bannerListData.num;
                            if (bannerListData.list != null && bannerListData.list.size() > 0) {
                                // Only the first entry supplies the image, size, broadcastId and
                                // link.
                                ShopKeeperBannerModel bMod = bannerListData.list.get(0);
                                model.image = bMod.image;
                                model.width = bMod.width;
                                model.height = bMod.height;
                                model.broadcastId = bMod.broadcastId;
                                model.link = bMod.link;
                            }
                            allList.add(model);
                        }
                        break;
                    }
                    case 19: {
                        // The suit row is built first and added only if at least one entry was
                        // converted, so a group with no list adds nothing.
                        ShopKeeperSuitModel model = new ShopKeeperSuitModel();
                        model.bannerVerticalSpacing = data.bannerSpacing;
                        model.adapterItemType = 110;
                        model.bannerId = bannerListData.bannerId;
                        model.link = bannerListData.link;
                        model.suits = new ArrayList<>();
                        if (bannerListData.list != null && bannerListData.list.size() > 0) {
                            for (int j = 0; j < bannerListData.list.size(); j++) {
                                ShopKeeperBannerModel bMod = bannerListData.list.get(j);
                                // Each banner entry becomes a CYZSGSuitModel carrying the image
                                // size, userId, suitId and source fields.
                                CYZSGSuitModel suitModel = new CYZSGSuitModel();
                                suitModel.image = bMod.image;
                                suitModel.width = bMod.width;
                                suitModel.height = bMod.height;
                                suitModel.userId = bMod.userId;
                                suitModel.suitId = bMod.suitId;
                                suitModel.sourceType = bMod.sourceType;
                                suitModel.sourceSubType = bMod.sourceSubType;
                                suitModel.ydCustom = bMod.ydCustom;
                                model.suits.add(suitModel);
                            }
                        }
                        if (model.suits.size() > 0) {
                            allList.add(model);
                        }
                        break;
                    }
                }
            }
        }

        // The store banner is added only when isWHImageCanUse returns true. It gets type 109,
        // which ShopKeeperAdapter binds as a CYZSImage.
        if (data.collectionStoreBanner != null && data.collectionStoreBanner.isWHImageCanUse()) {
            data.collectionStoreBanner.adapterItemType = 109;
            allList.add(data.collectionStoreBanner);
        }

        // This is the same instance as loader.dataModel, so the subscriber and the loader share
        // it.
        return (ShopKeeperListModel) loader.dataModel;
    }
}
