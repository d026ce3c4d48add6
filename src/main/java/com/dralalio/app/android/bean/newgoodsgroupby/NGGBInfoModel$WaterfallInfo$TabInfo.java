/*
 * Holds one waterfall tab: its id, name and the images for the normal and selected states, bound
 * to the WaterfallInfo passed at construction.
 */
package com.dralalio.app.android.bean.newgoodsgroupby;

import com.dralalio.app.android.bean.CYZSImage;

public class NGGBInfoModel$WaterfallInfo$TabInfo {
    public long tabId;

    public String name;

    public CYZSImage normal;

    public CYZSImage selected;

    final NGGBInfoModel$WaterfallInfo waterfallInfo;

    public NGGBInfoModel$WaterfallInfo$TabInfo(NGGBInfoModel$WaterfallInfo info) {
        waterfallInfo = info;
    }
}
