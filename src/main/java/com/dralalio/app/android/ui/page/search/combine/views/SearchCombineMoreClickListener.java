/*
 * Handles a tap on the "more" view: opens the view's moreLink through DeepLinkRouter, then runs
 * the view's trackEmptyClick.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SearchCombineMoreClickListener
  extends DebouncedClickListener
{
  final SearchCombineMoreView moreView;
  
  SearchCombineMoreClickListener(SearchCombineMoreView moreView)
  {
    this.moreView = moreView;
  }
  
  @Override
  public void onDebouncedClick(View view)
  {
    // Navigation runs before tracking here, the reverse of the order in the empty-view listener.
    DeepLinkRouter.openUri(this.moreView.item.moreLink, this.moreView.getContext(), true);
    this.moreView.trackEmptyClick();
  }
}
