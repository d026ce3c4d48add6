/*
 * Holds one property name and its value for the material property table.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import com.dralalio.app.android.bean.CYZSModel;

/**
 * desc ： 属性表
 */

public class GoodsDetailPropertiesModel extends CYZSModel {
    public String propertyName;
    public String value;
}
