package com.dralalio.app.android.ui.page.blogger.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

/**
 * A goods item shown with a blogger's content (and in article and discovery goods rows): picture,
 * name, price and the link it opens.
 */
public class BloggerGoodsModel extends CYZSModel {

    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private CYZSImage image;
    @SerializedName("price")
    private double price;
    @SerializedName("originalPrice")
    private double originalPrice;
    @SerializedName("link")
    private String link;

    public String getName() {
        return name;
    }

    public CYZSImage getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getLink() {
        return link;
    }
}
