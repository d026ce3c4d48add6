/*
 * Describes whether a goods item can be recommended, with its reward and recommend prices and
 * link. It also carries the share content for a recommendation.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSModel;

/**
 * desc ： 商品推荐  推荐页的数据结构
 */

public class GoodsDetailRecommend extends CYZSModel {
    /**
     * Starts false, so the item cannot be recommended until the parsed data sets it.
     */
    public boolean canRecommend = false;
    public String text;
    public float rewardPrice;
    public float recommendPrice;
    public String link;
    public Share share;

    /**
     * desc ： 推荐分享内容
     */
    public class Share extends CYZSModel {

        /**
         * 链接
         */
        public String link;

        /**
         * 小程序的path
         */
        public String path;


        /**
         * 标题
         */
        public String title;

        /**
         * 内容
         */
        public String content;

        /**
         * Appends the current user id as a recommendUserId query parameter, assuming the link
         * already has a query string: link "x?a=1" with user id 42 gives
         * "x?a=1&recommendUserId=42". An empty or null link gives "" rather than null.
         */
        public String getShareLink() {
            if(!TextUtils.isEmpty(this.link)) {
                return  this.link + "&recommendUserId="+ AppContext.userId;
            } else {
                return "";
            }
        }
    }
}
