/*
 * Loads the goods of one card, identified by cardId, from GoodsController in pages of 20. The
 * public fields hold the card's header data: share info, countdown times, banner, coupons and
 * tips. GoodsCardResponseHandler fills them only while page 1 is being loaded. Goods themselves
 * accumulate in BaseDataLoader's dataList. There is no local data, and the pre- and post-load
 * hooks do nothing.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.goods.info.description.GoodsDescription;

import java.util.ArrayList;
import java.util.List;

public class GoodsCardData extends BaseDataLoader {

    /**
     * 主题ID
     */
    private String cardId;

    /**
     * 主题名称
     */
    public String title;


    public String shareLink;


    public String shareImage;


    public String path;

    /**
     * 分享描述文字
     */

    public String shareContent;

    BaseActivity activity;

    public String description;

    /**
     * 是否有倒计时
     */
    public boolean hasCountDown;


    /**
     * banner图
     */
    public CYZSImage banner;

    // 标题图比例
    public CYZSImageRatio aspectRatio;

    /**
     * 优惠券列表
     */
    public ArrayList<Coupon> coupons = new ArrayList<Coupon>();

    /**
     * 活动开始时间，秒
     */
    public long startTime;


    /**
     * In seconds like startTime; the handler compares both with the current time divided by 1000.
     */
    public long endTime;

    /**
     * 提示说明
     */
    public GoodsDescription noneTip;

    /**
     * Parsed from "overTip" on page 1, next to noneTip.
     */
    public GoodsDescription overTip;

    public GoodsCardData(BaseActivity activity, String cardId) {
        this.activity = activity;
        this.cardId = cardId;
    }

    @Override
    protected void loadData(ResultCallback callback, boolean refresh) {
        GoodsController controller = GoodsController.getInstance(AppContext.baseContext);
        // The page size 20 is passed here directly rather than taken from getPageSize().
        controller.getGoodsListByCard(cardId, getPage(refresh), 20, new GoodsCardResponseHandler(this, refresh, callback));
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        // Always false, so every load requests the network.
        return false;
    }

    @Override
    protected void onPreLoad(List list, int type) {

    }

    @Override
    protected void onPostLoad(List list, int type) {

    }
}
