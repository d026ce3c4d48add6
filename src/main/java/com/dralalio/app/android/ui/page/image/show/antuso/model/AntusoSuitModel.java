/*
 * Gson-mapped set of matching suits with an optional link title and link. The model itself is
 * shown only as the SUIT_TITLE_TYPE header, while AntusoAdapterModel adds each entry of suits as
 * its own row.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

/**
 * 识别后的相同搭配集合
 */
public class AntusoSuitModel extends CYZSModel {
    @SerializedName("linkTitle")
    private String linkTitle;

    @SerializedName("link")
    private String link;

    @SerializedName("suits")
    private List<CYZSGSuitModel> suits;

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getLink() {
        return link;
    }

    public List<CYZSGSuitModel> getSuits() {
        return suits;
    }

    @Override
    public int getAdapterItemType() {
        return AntusoAdapterModel.SUIT_TITLE_TYPE;
    }
}
