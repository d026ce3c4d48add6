/*
 * Map step in IconInfoListLoader's request: stores each result on the loader, groups it with
 * convert and passes the same instance on.
 */
package com.dralalio.app.android.ui.page.icon.list.loader;

import com.dralalio.app.android.ui.page.icon.list.model.IconInfoListModel;

import rx.functions.Func1;

final class IconInfoListConverter<T, R> implements Func1 {
    final IconInfoListLoader loader;

    IconInfoListConverter(IconInfoListLoader iconInfoListLoader) {
        this.loader = iconInfoListLoader;
    }

    @Override
    public Object call(Object o) {
        return call((IconInfoListModel) o);
    }

    public final IconInfoListModel call(IconInfoListModel iconInfoListModel) {
        this.loader.setListModel(iconInfoListModel);
        iconInfoListModel.convert();
        return iconInfoListModel;
    }
}
