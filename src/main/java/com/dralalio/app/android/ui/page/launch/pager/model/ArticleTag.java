/*
 * Holds one tag or topic entry that Gson reads from JSON: its id, name, a type code and an integer
 * selection flag, with plain getters and setters.
 */
package com.dralalio.app.android.ui.page.launch.pager.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ArticleTag extends CYZSModel {
    /**
     * Type code for tags; it is package-private so that ArticleTagCompanion can return it.
     */
    static final int TYPE_TAG = 0;
    private static int TYPE_TOPICS = 1;
    public static final ArticleTagCompanion Companion = new ArticleTagCompanion((DefaultConstructorMarker) null);
    @SerializedName("isSelected")
    private int isSelected;
    @SerializedName("type")
    private int type;
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int isSelected() {
        return this.isSelected;
    }

    public final void setSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
