/*
 * Gson-mapped data for one footer tag chip: the label shown on the chip and the link a tap on it
 * opens.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.model;

import com.google.gson.annotations.SerializedName;

public class PictureGroupTag {
    @SerializedName("tag")
    public String tag;
    @SerializedName("link")
    public String link;
}
