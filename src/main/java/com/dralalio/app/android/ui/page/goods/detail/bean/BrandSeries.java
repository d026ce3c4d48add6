/*
 * Holds a brand's name, icon and link as public strings.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

public class BrandSeries {
    public String brandLink;
    public String brandIcon;
    public String brandName;
}
