package com.dralalio.app.android.ui.page.icon.goods.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

/**
 * One goods entry of a related-goods group: picture, name, price and the link a tap opens.
 */
public final class GoodsModel extends CYZSModel {
    @SerializedName("goodsId")
    private String goodsId;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private CYZSImage image;
    @SerializedName("price")
    private String price;
    @SerializedName("link")
    private String link;
    /** Set on the client once the item's view was reported; not part of the response. */
    private transient boolean hasTrack;

    public final String getGoodsId() {
        return this.goodsId;
    }

    public final String getName() {
        return this.name;
    }

    public final CYZSImage getImage() {
        return this.image;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getLink() {
        return this.link;
    }

    public final boolean getHasTrack() {
        return this.hasTrack;
    }

    public final void setHasTrack(boolean hasTrack) {
        this.hasTrack = hasTrack;
    }
}
