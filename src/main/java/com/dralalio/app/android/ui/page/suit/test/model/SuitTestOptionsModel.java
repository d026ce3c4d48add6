/*
 * Gson-mapped answer option with an id, optional text and an optional image.
 */
package com.dralalio.app.android.ui.page.suit.test.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

public final class SuitTestOptionsModel extends CYZSModel {
    @SerializedName("optionId")
    private int optionId;
    @SerializedName("option")
    private final String option;
    @SerializedName("image")
    private CYZSImage image;

    /**
     * The empty default text means an option left without text counts as non-text when
     * SuitTestListModel.convert checks the first option.
     */
    public SuitTestOptionsModel() {
        option = "";
    }

    public final int getOptionId() {
        return optionId;
    }

    public final CYZSImage getImage() {
        return image;
    }

    public final String getOption() {
        return option;
    }
}
