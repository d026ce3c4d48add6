/*
 * Plain data holder: a link, its linkTitle, a titleZH heading and the GoodsDetailSuitModel list to
 * show.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class GoodsDetailReferenceSuit extends CYZSModel {
    public String link;
    public String linkTitle;
    public List<GoodsDetailSuitModel> suits;
    public String titleZH;
}
