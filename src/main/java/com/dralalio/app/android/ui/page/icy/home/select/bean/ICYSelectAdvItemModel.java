package com.dralalio.app.android.ui.page.icy.home.select.bean;

import com.dralalio.app.android.bean.hotzone.CYZSBannerHotLink;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;

/**
 * Item inside an advertisement block, with the fields that single, video, hot-link and
 * horizontal-list blocks read.
 */
public class ICYSelectAdvItemModel extends ICYSelectGoodsModel {

    //通用模型: link is CYZSGGoodsModel's (Gson refuses a second field of that name in the hierarchy)

    //视频
    public String title;
    public String videoLink;
    public String playTime;

    //一级热区数组
    public ArrayList<CYZSBannerHotLink> hotZone;

    /**
     * The extra id is goodsId as a plain number string, not the advertisement id.
     */
    @Override
    public String getExtraId() {
        return StringUtils.toPlainNumber(goodsId);
    }
}
