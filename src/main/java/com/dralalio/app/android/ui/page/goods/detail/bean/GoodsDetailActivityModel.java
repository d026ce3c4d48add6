/*
 * Adds a subject string to the image fields inherited from CYZSImage.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import com.dralalio.app.android.bean.CYZSImage;

public class GoodsDetailActivityModel extends CYZSImage {
    public String subject;
}
