/*
 * Handles a tap on a community result: logs the COMPREHENSIVE_SEARCH_CLICK_FORUM event through
 * MobclickAgent, then opens the group's link through DeepLinkRouter, taking the Context from the
 * owning view.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.combine.model.CombineResultGroup;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SearchCombineCommunityClickListener
  extends DebouncedClickListener
{
  final SearchCombineCommunityView communityView;
  /**
   * Set once in the constructor, so the link opened on click comes from this group, not from
   * whatever the view holds later.
   */
  final CombineResultGroup item;
  
  SearchCombineCommunityClickListener(SearchCombineCommunityView communityView, CombineResultGroup group)
  {
    this.communityView = communityView;
    this.item = group;
  }
  
  @Override
  public void onDebouncedClick(View view)
  {
    MobclickAgent.onEvent(this.communityView.getContext(), "COMPREHENSIVE_SEARCH_CLICK_FORUM");
    DeepLinkRouter.openUri(this.item.link, this.communityView.getContext(), true);
  }
}
