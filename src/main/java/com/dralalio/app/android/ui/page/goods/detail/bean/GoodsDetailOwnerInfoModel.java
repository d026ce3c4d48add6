/*
 * Describes the shop owner shown on the detail page, including an optional series. Helpers test
 * for that series and turn the numeric user id into a string.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSImageBannerModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.common.util.StringUtils;

/**
 * desc ： 设计师品牌
 */

public class GoodsDetailOwnerInfoModel extends CYZSModel {
    public int userType;
    public int userId;
    public String username;
    public String avatar;
    public String location;
    public String description;
    public String avatarLink;
    public CYZSImageBannerModel banner;
    public int JDAuth;
    public int brandAuth;
    public CYZSImage shopIcon;
    public CYZSImageBannerModel specialService;
    public Series series;

    /**
     * True when series and its name are both non-null; an empty name still counts.
     */
    public boolean isWeakBrand() {
        return this.series != null && this.series.name != null;
    }

    /**
     * Converts the int id to a string and passes it through StringUtils.toPlainNumber before
     * returning it.
     */
    public String getUserId() {
       return StringUtils.toPlainNumber(String.valueOf(userId));
    }

    /**
     * An inner, non-static class, so each instance is tied to an enclosing owner-info object.
     */
    public class Series extends CYZSModel {
        /**
         * 系列名
         */
        public String name;
        public String prefix;
        public String description;
    }
}
