/*
 * Describes the waterfall block: style code, show flag, titles, tab type and its tabs, bound to
 * the NGGBInfoModel given at construction.
 */
package com.dralalio.app.android.bean.newgoodsgroupby;

import java.util.List;

public class NGGBInfoModel$WaterfallInfo {
    public int style;

    public int isShow;

    public String title;
    public String subTitle;
    public int tabType;
    public List<NGGBInfoModel$WaterfallInfo$TabInfo> tabList;

    final NGGBInfoModel infoModel;

    public NGGBInfoModel$WaterfallInfo(NGGBInfoModel model) {
        infoModel = model;
    }
}
