package com.dralalio.app.android.ui.page.image.show.antuso.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

/**
 * One goods item recommended for a recognised piece of clothing (an entry of
 * {@link AntusoDressModel#getGoods()}): picture, name, price and the link a click opens.
 */
public class AntusoDressGoodsModel extends CYZSModel {

    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("price")
    private double price;
    @SerializedName("link")
    private String link;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public String getLink() {
        return link;
    }
}
