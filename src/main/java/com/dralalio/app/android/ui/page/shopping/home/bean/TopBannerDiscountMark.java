/*
 * Discount label that adds a background color and a time left value.
 */
package com.dralalio.app.android.ui.page.shopping.home.bean;

import com.dralalio.app.android.bean.hotzone.CYZSBannerHotMark;

public class TopBannerDiscountMark extends CYZSBannerHotMark{
    public String backgroundColor;
    public int timeLeft;

}
