/*
 * One class serves both as the category response, holding the icon list and category name read by
 * Gson, and as a single letter group. convert sorts the icons by pinyin and splits them into
 * groups that findList returns, so findList is empty until convert has run.
 */
package com.dralalio.app.android.ui.page.icon.list.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSBaseListModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IconInfoListModel extends CYZSBaseListModel {
    @SerializedName("list")
    private ArrayList<IconInfoModel> list = new ArrayList<>();
    @SerializedName("categoryName")
    private String categoryName;

    public final ArrayList<IconInfoModel> getList() {
        return this.list;
    }

    public final void setList(ArrayList<IconInfoModel> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.list = arrayList;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    private ArrayList<IconInfoListModel> iconInfoModels = new ArrayList<>();

    @Override // com.dralalio.app.android.bean.CYZSBaseListModel
    public List<?> findList() {
        return this.iconInfoModels;
    }

    private int position;

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    private String title;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    private final List<IconInfoModel> sortIcons(List<IconInfoModel> list2) {
        // Sorts the given list in place, so after convert the list field itself is in pinyin
        // order.
        Collections.sort(list2, IconInfoPinyinComparator.INSTANCE);
        return list2;
    }

    public final void convert() {
        sortIcons(this.list);
        this.iconInfoModels = new ArrayList<>();
        IconInfoListModel iconInfoListModel = (IconInfoListModel) null;
        String str = "";
        int size = this.list.size();
        for (int i = 0; i < size; i++) {
            IconInfoModel iconInfoModel = this.list.get(i);
            // First letters are compared ignoring case, so "a" and "A" share a group; an empty
            // first letter at the very start matches the initial empty str and joins no group.
            if (!StringsKt.equals(iconInfoModel.nameFirstPinYin(), str, true)) {
                if (iconInfoListModel != null) {
                    // Each finished group gets the index of the next group's first item: for first
                    // letters A, A, B the A group gets 2, and the last group, added after the
                    // loop, keeps 0.
                    iconInfoListModel.position = i;
                    this.iconInfoModels.add(iconInfoListModel);
                }
                iconInfoListModel = new IconInfoListModel();
                iconInfoListModel.list = new ArrayList<>();
                str = iconInfoModel.nameFirstPinYin();
                iconInfoListModel.title = str;
            }
            if (iconInfoListModel != null) {
                iconInfoListModel.list.add(iconInfoModel);
            }
        }
        if (iconInfoListModel != null) {
            this.iconInfoModels.add(iconInfoListModel);
        }
    }
}
