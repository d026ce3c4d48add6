package com.dralalio.app.android.ui.page.relatedsuit.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

/**
 * The whole-suit discount of a related suit: the goods' summed price and the suit price.
 */
public class PackageDiscountModel extends CYZSModel {

    @SerializedName("originalPrice")
    private double originalPrice;
    @SerializedName("price")
    private double price;

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPrice() {
        return price;
    }
}
