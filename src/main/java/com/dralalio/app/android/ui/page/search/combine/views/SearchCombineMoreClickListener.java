package com.dralalio.app.android.ui.page.search.combine.views;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

/**
 * Reads moreView.item when clicked, so it always follows the most recent bind.
 */
class SearchCombineMoreClickListener
  extends SafeClickListener
{
  final SearchCombineMoreView moreView;
  
  SearchCombineMoreClickListener(SearchCombineMoreView moreView)
  {
    this.moreView = moreView;
  }
  
  @Override
  public void onSafeClick(View view)
  {
    // Here routing happens before logging, the reverse of the empty-result listener.
    UriRouter.routeSimple(this.moreView.item.moreLink, this.moreView.getContext(), true);
    this.moreView.trackEmptyClick();
  }
}
