/*
 * Data for a blank spacer entry whose blankHeight sets the spacer's height in pixels.
 */
package com.dralalio.app.android.ui.page.icy.home.select.bean;

import com.dralalio.app.android.bean.CYZSModel;

/**
 * 占位用的实体
 */
public class ICYEmptyBlockModel extends CYZSModel {

    public int blankHeight;

    public ICYEmptyBlockModel(int blankHeight){
        this.blankHeight = blankHeight;
}
}
