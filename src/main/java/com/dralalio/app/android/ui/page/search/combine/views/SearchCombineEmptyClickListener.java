package com.dralalio.app.android.ui.page.search.combine.views;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

class SearchCombineEmptyClickListener
  extends SafeClickListener
{
  final SearchCombineEmptyView emptyView;
  
  SearchCombineEmptyClickListener(SearchCombineEmptyView emptyView)
  {
    this.emptyView = emptyView;
  }
  
  @Override
  public void onSafeClick(View view)
  {
    // Logs the per-type empty event, then routes to moreLink. The item is read at click time, so
    // the latest bind applies.
    this.emptyView.trackEmptyClick();
    UriRouter.routeSimple(this.emptyView.item.moreLink, this.emptyView.getContext(), true);
  }
}
