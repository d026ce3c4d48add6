/*
 * Suit item that adds a time-limited discount and maps the integer collect flag to the inherited
 * boolean.
 */
package com.dralalio.app.android.ui.page.smartyservice.suit;

import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.TimeLimitDiscount;

/**
 * 组合商品 Model
 *
 */
public class SmartServiceSuitModel extends CYZSGSuitModel{

    public TimeLimitDiscount timeLimitDiscount;

    @Override
    public boolean isCollect() {
        return isCollected;
    }

    @Override
    public void setIsCollect(int isCollect) {
        // For example, 1 gives true, while 0 or any negative value gives false.
        isCollected = isCollect > 0;
    }
}
