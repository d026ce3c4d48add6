/*
 * An Rx map step that calls convert(true) on each loaded IconListModel and passes the same object
 * on. UserFollowedLoader uses the shared INSTANCE.
 */
package com.dralalio.app.android.ui.page.followed.data;

import com.dralalio.app.android.ui.page.icon.all.model.IconListModel;

import rx.functions.Func1;

final class IconListConverter<T, R> implements Func1 {

    public static final IconListConverter INSTANCE = new IconListConverter<>();

    @Override
    public Object call(Object o) {
        // Casts without a check, so every input must be an IconListModel.
        return convert((IconListModel) o);
    }

    public final IconListModel convert(IconListModel convertFrom) {
        convertFrom.convert(true);
        return convertFrom;
    }

    IconListConverter() {
    }

}
