/*
 * Handles a tap on the empty-result view: runs that view's own click tracking, then opens the
 * view's moreLink.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SearchCombineEmptyClickListener
  extends DebouncedClickListener
{
  final SearchCombineEmptyView emptyView;
  
  SearchCombineEmptyClickListener(SearchCombineEmptyView emptyView)
  {
    this.emptyView = emptyView;
  }
  
  @Override
  public void onDebouncedClick(View view)
  {
    this.emptyView.trackEmptyClick();
    // The item is read from the view at click time, so the link of its current item is opened.
    DeepLinkRouter.openUri(this.emptyView.item.moreLink, this.emptyView.getContext(), true);
  }
}
