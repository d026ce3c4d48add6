/*
 * Rx mapping function that turns an IconAllListModel into a SearchIconModel kept on the presenter.
 * convert first runs model.convert, then stores a fresh SearchIconModel on the presenter, gives it
 * the icon list, and merges in the presenter's history and advertisement image through
 * convertHotIcon.
 */
package com.dralalio.app.android.ui.page.search.icon.presenter;

import com.dralalio.app.android.ui.page.icon.all.model.IconAllListModel;
import com.dralalio.app.android.ui.page.search.icon.model.SearchIconModel;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

final class IconListToSearchMapper<T, R> implements Func1 {
   final SearchIconPresenter adapter;

   @Override
   public Object call(Object o) {
      return convert((IconAllListModel) o);
   }

   public final SearchIconModel convert(IconAllListModel model) {
      model.convert();
      // Each call starts from a new SearchIconModel, so nothing from an earlier mapping is kept in
      // it.
      SearchIconPresenter.setSearchIconModel(adapter, new SearchIconModel());
      SearchIconModel searchModel = SearchIconPresenter.getSearchIconModel(adapter);
      if (searchModel != null) {
         searchModel.setIconList(model.getList());
      }

      searchModel = SearchIconPresenter.getSearchIconModel(adapter);
      if (searchModel != null) {
         searchModel.convertHotIcon(SearchIconPresenter.getHistory(adapter), SearchIconPresenter.getAdvertiseImage(adapter));
      }

      SearchIconModel result = SearchIconPresenter.getSearchIconModel(adapter);
      // Throws if the presenter holds no model at this point, instead of returning null.
      if (result == null) {
         Intrinsics.throwNpe();
      }

      return result;
   }

   IconListToSearchMapper(SearchIconPresenter presenter) {
      this.adapter = presenter;
   }
}
