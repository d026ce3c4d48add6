package com.dralalio.app.android.ui.page.section.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

/**
 * One recommended column from the section response's "recommendColumns" list: its name, cover
 * image and the link opened on click.
 */
public class RecommendColumnModel extends CYZSModel {

    @SerializedName("columnName")
    private String columnName;

    @SerializedName("image")
    private CYZSImage image;

    @SerializedName("link")
    private String link;

    public String getColumnName() {
        return columnName;
    }

    public CYZSImage getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
