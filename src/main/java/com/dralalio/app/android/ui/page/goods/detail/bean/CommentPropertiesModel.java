/*
 * Pairs a property name with its value for one comment attribute row, set through the constructor.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import com.dralalio.app.android.bean.CYZSModel;

public class CommentPropertiesModel extends CYZSModel {
    public CommentPropertiesModel(String propertyName, String value) {
        this.propertyName = propertyName;
        this.value = value;
    }

    public String propertyName;
    public String value;

}
