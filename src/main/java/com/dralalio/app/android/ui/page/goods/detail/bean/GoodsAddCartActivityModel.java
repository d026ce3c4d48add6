/*
 * Maps the add-to-cart activity response through Gson into an activity id and an image, with
 * read-only getters for both.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

public class GoodsAddCartActivityModel extends CYZSModel {
    @SerializedName("activityId")
    private int activityId;

    public CYZSImage getImage() {
        return image;
    }

    @SerializedName("image")
    private CYZSImage image;

    public int getActivityId() {
        return activityId;
    }
}
