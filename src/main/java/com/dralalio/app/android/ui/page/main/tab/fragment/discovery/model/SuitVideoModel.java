/*
 * HomeModule row for a suit video module, adding an avatar, a subtitle, a sub-column and a list of
 * VideoImageModel cards to the base module fields. Gson fills the fields directly by their
 * SerializedName keys.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SuitVideoModel extends HomeModule {
    @SerializedName("avatar")
    private CYZSImage avatar;
    @SerializedName("list")
    private List<SuitVideoModel$VideoImageModel> list = CollectionsKt.emptyList();
    @SerializedName("subColumn")
    private String subColumn;
    @SerializedName("subTitle")
    private String subTitle;

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final String getSubColumn() {
        return this.subColumn;
    }

    public final void setSubColumn(String subColumn) {
        this.subColumn = subColumn;
    }

    public final CYZSImage getAvatar() {
        return this.avatar;
    }

    public final void setAvatar(CYZSImage avatar) {
        this.avatar = avatar;
    }

    public final List<SuitVideoModel$VideoImageModel> getList() {
        return this.list;
    }

    public final void setList(List<SuitVideoModel$VideoImageModel> list) {
        // Passing null here throws at once, unlike null arriving through Gson.
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.list = list;
    }
}
