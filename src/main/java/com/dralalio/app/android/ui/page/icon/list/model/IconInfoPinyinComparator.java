/*
 * Comparator used by IconInfoListModel.convert to sort icons before they are split into letter
 * groups; one shared INSTANCE holds no state.
 */
package com.dralalio.app.android.ui.page.icon.list.model;

import kotlin.text.StringsKt;

import java.util.Comparator;

/**
 * Orders icons by the first pinyin letter ("#" last), then by the full pinyin name.
 */
final class IconInfoPinyinComparator<T> implements Comparator<IconInfoModel> {

    public final static IconInfoPinyinComparator INSTANCE = new IconInfoPinyinComparator();

    public int compare(IconInfoModel iconInfoModel, IconInfoModel iconInfoModel2) {
        if (StringsKt.equals(iconInfoModel.nameFirstPinYin(), "#", true)) {
            if (!StringsKt.equals(iconInfoModel2.nameFirstPinYin(), "#", true)) {
                // Only the sign matters to the sort: "#" against "B" gives MAX_VALUE, putting "#"
                // after it, and the reverse pair gives MIN_VALUE; two "#" items fall through to
                // the name comparison.
                return Integer.MAX_VALUE;
            }
        } else if (StringsKt.equals(iconInfoModel2.nameFirstPinYin(), "#", true)) {
            return Integer.MIN_VALUE;
        }
        if (StringsKt.equals(iconInfoModel.nameFirstPinYin(), iconInfoModel2.nameFirstPinYin(), true)) {
            return StringsKt.compareTo(iconInfoModel.getNamePinYin(), iconInfoModel2.getNamePinYin(), true);
        }
        return StringsKt.compareTo(iconInfoModel.nameFirstPinYin(), iconInfoModel2.nameFirstPinYin(), true);
    }
}
