/*
 * Top-level page model holding the theme color, banner, title, ordered sections, the waterfall
 * block and the share title, text, image and link.
 */
package com.dralalio.app.android.bean.newgoodsgroupby;

import com.dralalio.app.android.bean.CYZSImage;

import java.util.List;

public class NGGBInfoModel {

    /**
     * The two WATER_FALL_INFO_STYLE constants give the style codes 1 and 2.
     */
    public static final int WATER_FALL_INFO_STYLE_NEW_GOODS = 1;

    public static final int WATER_FALL_INFO_STYLE_GROUP_BUY = 2;

    public String color;

    public CYZSImage banner;

    public String title;

    public List<NGGBSectionModel> sections;

    public /*瀑布流*/NGGBInfoModel$WaterfallInfo waterFallInfo;

    public String shareTitle;

    public String shareContent;

    public String shareImage;

    public String shareLink;
}
