/*
 * Loads pages of one personal tab's content list over the network, identified by the page name and
 * key set at construction. Each load subscribes the base loader's observer to the tab-info request
 * and keeps that subscription for cancel; no cache is read.
 */
package com.dralalio.app.android.ui.page.user.person.data;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.personal.PersonalContentListModel;
import com.dralalio.app.android.controller.personal.PersonalApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;
import rx.Observer;

import java.util.List;

public class PersonalContentDataLoader extends BaseListLoader {
  private String pageName;
  private String pageKey;

  public PersonalContentDataLoader(String pageName, String pageKey) {
    this.pageKey = pageKey;
    this.pageName = pageName;
  }

  public PersonalContentListModel createModel() {
    return new PersonalContentListModel();
  }

  @Override
  protected void loadData(Observer source, boolean loadMore) {
    // getPage(loadMore) picks the page number; the new subscription overwrites call, so cancel
    // only stops the latest request.
    call = PersonalApi.getTabInfo(
            pageName, pageKey, getPage(loadMore), pageSize).subscribe(source
    );
  }

  @Override
  protected boolean loadFromCache(Observer source) {
    return false;
  }


  @Override
  protected void onItemsAdded(List newItems, int offset) {

  }

  @Override
  protected void onItemsChanged(List removedItems, int offset) {

  }

  private Subscription call;

  @Override
  public void cancel() {
    RequestUtils.cancelRequest(call);
  }

  @Override
  public CYZSBaseListModel createListModel() {
    return createModel();
  }
}
