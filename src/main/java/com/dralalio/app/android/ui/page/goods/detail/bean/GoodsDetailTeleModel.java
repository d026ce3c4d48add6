/*
 * Section data: images, a sellerMessage, suits, titleEN and titleZH headings, and an int type,
 * with no behaviour of its own.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class GoodsDetailTeleModel extends CYZSModel {
    public List<GoodsDetailImageModel> images;
    public String sellerMessage;
    public List<GoodsDetailSuitModel> suits;
    public String titleEN;
    public String titleZH;
    public int type;
}
