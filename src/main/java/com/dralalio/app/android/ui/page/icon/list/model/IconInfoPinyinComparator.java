package com.dralalio.app.android.ui.page.icon.list.model;

import d.h.f_2;

import java.util.Comparator;

/**
 * Orders icons by the first pinyin letter ("#" last), then by the full pinyin name.
 */
final class IconInfoPinyinComparator<T> implements Comparator<IconInfoModel> {

    public final static IconInfoPinyinComparator INSTANCE = new IconInfoPinyinComparator();

    public int compare(IconInfoModel iconInfoModel, IconInfoModel iconInfoModel2) {
        // When both icons are "#", the check falls through to the name comparison below.
        if (f_2.a(iconInfoModel.nameFirstPinYin(), "#", true)) {
            if (!f_2.a(iconInfoModel2.nameFirstPinYin(), "#", true)) {
                // Collections.sort uses only the sign. Negating MIN_VALUE overflows back to
                // itself, so this comparator can't be reversed by negating its result.
                return Integer.MAX_VALUE;
            }
        } else if (f_2.a(iconInfoModel2.nameFirstPinYin(), "#", true)) {
            return Integer.MIN_VALUE;
        }
        if (f_2.a(iconInfoModel.nameFirstPinYin(), iconInfoModel2.nameFirstPinYin(), true)) {
            return f_2.c(iconInfoModel.getNamePinYin(), iconInfoModel2.getNamePinYin(), true);
        }
        return f_2.c(iconInfoModel.nameFirstPinYin(), iconInfoModel2.nameFirstPinYin(), true);
    }
}
