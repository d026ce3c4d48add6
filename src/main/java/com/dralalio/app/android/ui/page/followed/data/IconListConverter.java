package com.dralalio.app.android.ui.page.followed.data;

import com.dralalio.app.android.ui.page.icon.all.model.IconListModel;

import j.c.e_2;

final class IconListConverter<T, R> implements e_2 {

    public static final IconListConverter INSTANCE = new IconListConverter<>();

    /**
     * The input must be an IconListModel, or the cast throws ClassCastException.
     */
    @Override
    public Object a(Object o) {
        return convert((IconListModel) o);
    }

    /**
     * Converts in place with true and returns the same instance.
     */
    public final IconListModel convert(IconListModel convertFrom) {
        convertFrom.convert(true);
        return convertFrom;
    }

    IconListConverter() {
    }

}
