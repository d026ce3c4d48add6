/*
 * Extends an image with an optional video link.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import com.dralalio.app.android.bean.CYZSImage;

public class GoodsDetailImageModel extends CYZSImage {
    public String videoLink;
}
