package com.dralalio.app.android.ui.page.icon.goods.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

/**
 * One tag of the related-goods tag strip. selected is 1 for the highlighted tag, else 0.
 */
public final class TagModel extends CYZSModel {
    @SerializedName("name")
    private String name;
    @SerializedName("nameReplace")
    private String nameReplace;
    @SerializedName("image")
    private CYZSImage image;
    @SerializedName("selected")
    private int selected;

    public final String getName() {
        return this.name;
    }

    public final CYZSImage getImage() {
        return this.image;
    }

    public final int getSelected() {
        return this.selected;
    }

    public final void setSelected(int selected) {
        this.selected = selected;
    }

    /** The display name: nameReplace when set, else name (as GoodsItemModel). */
    public final String originName() {
        return TextUtils.isEmpty(this.nameReplace) ? this.name : this.nameReplace;
    }
}
