/*
 * Holds the heading text and optional subheading for a night market group title row, both fixed at
 * construction.
 */
package com.dralalio.app.android.ui.page.night.bean;

import com.dralalio.app.android.bean.CYZSModel;

public class NightMarketGroupTitleModel extends CYZSModel {

    public String title;
    public String subTitle;

    public NightMarketGroupTitleModel(String title,String subTitle){
        this.title = title;
        this.subTitle = subTitle;
    }
}
