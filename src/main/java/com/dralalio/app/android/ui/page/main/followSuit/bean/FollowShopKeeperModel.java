/*
 * Adds two 0/1 flags to the shopkeeper model, and FollowShopKeeperItemVH reads them to show a
 * coupon badge and a new badge.
 */
package com.dralalio.app.android.ui.page.main.followSuit.bean;

import com.dralalio.app.android.bean.CYZSGShopKeeperModel;

/**
 * 描述:关注的管家／店铺列表模型
 */
public class FollowShopKeeperModel extends CYZSGShopKeeperModel {

    public int hasCoupon; //0:无券 1:有券

    public int isNew;     //0:非新品 1:新品

}
