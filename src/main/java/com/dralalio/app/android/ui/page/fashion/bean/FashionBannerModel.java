/*
 * Plain data holder, extending CYZSModel, for one horizontal cell; it carries a media group, one
 * of that group's banners and a media detail in public fields that callers set directly.
 */
package com.dralalio.app.android.ui.page.fashion.bean;

import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.bean.CYZSModel;

/**
 * 时尚爆点顶部的横向cell 数据
 */
public class FashionBannerModel extends CYZSModel {

    //推荐主题列表
    public CYZSMediaGroup mediaGroup;

    //横幅
    public CYZSMediaGroup.Banner banner;

    public CYZSMediaDetail mediaDetail;

}
