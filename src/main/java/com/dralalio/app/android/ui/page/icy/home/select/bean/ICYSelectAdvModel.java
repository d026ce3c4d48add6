/*
 * Describes one advertisement block: its type code picks how the block is shown, and its item list
 * supplies the images, links and advertisement ids that the view holders read.
 */
package com.dralalio.app.android.ui.page.icy.home.select.bean;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class ICYSelectAdvModel extends CYZSModel {

    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_BUSINESS = 7;
    public static final int TYPE_HOTLINK = 8;
    public static final int TYPE_VIDEO = 9;
    public static final int TYPE_HOR_LIST = 10;
    public static final int TYPE_HOR_LIST_LOCATION = 11;

    /**
     * The single, hot-link and video holders read only element 0 of list, while the horizontal
     * strip reads every element.
     */
    public int type;
    public int advertisementId;
    public int bannerHeight;//banner的高度
    public int bannerSpace;//指定横滑间距
    public List<ICYSelectAdvItemModel> list;
}
