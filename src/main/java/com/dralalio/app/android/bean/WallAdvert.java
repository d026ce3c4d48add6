/*
 * Waterfall list item for an advert; it carries an mType value and reports zero image width and
 * height.
 */
package com.dralalio.app.android.bean;

import com.waterfall.WaterfallItem;

/**
 * 瀑布流中的广告item
 */
public class WallAdvert extends WaterfallItem{

    public int mType;

    public void setmType(int mType) {
        this.mType = mType;
    }

    @Override
    public int getImageWidth() {
        return 0;
    }

    @Override
    public int getImageHeight() {
        return 0;
    }
}
