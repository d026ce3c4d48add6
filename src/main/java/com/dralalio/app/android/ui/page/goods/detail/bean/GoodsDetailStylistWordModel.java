/*
 * Adds one username field to everything CYZSImage already carries.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import com.dralalio.app.android.bean.CYZSImage;

public class GoodsDetailStylistWordModel extends CYZSImage {
    public String username;
}
