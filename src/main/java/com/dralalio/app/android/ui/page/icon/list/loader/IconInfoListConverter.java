package com.dralalio.app.android.ui.page.icon.list.loader;

import com.dralalio.app.android.ui.page.icon.list.model.IconInfoListModel;

import j.c.e_2;

final class IconInfoListConverter<T, R> implements e_2 {
    final IconInfoListLoader loader;

    IconInfoListConverter(IconInfoListLoader iconInfoListLoader) {
        this.loader = iconInfoListLoader;
    }

    @Override
    public Object a(Object o) {
        return a((IconInfoListModel) o);
    }

    /**
     * Keeps the response on the loader, then groups it in place with convert(). The same instance
     * is passed on downstream.
     */
    public final IconInfoListModel a(IconInfoListModel iconInfoListModel) {
        this.loader.setListModel(iconInfoListModel);
        iconInfoListModel.convert();
        return iconInfoListModel;
    }
}
