/*
 * Goods entry that also carries the advertisement id that goods click statistics report.
 */
package com.dralalio.app.android.ui.page.icy.home.select.bean;

import com.dralalio.app.android.bean.CYZSGGoodsModel;

public class ICYSelectGoodsModel extends CYZSGGoodsModel {

    public int advertisementId;
}
