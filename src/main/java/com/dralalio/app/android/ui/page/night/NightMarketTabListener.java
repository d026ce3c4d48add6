/*
 * Forwards a tab change to the view pager fragment by calling its selectTab with the tab's
 * position.
 */
package com.dralalio.app.android.ui.page.night;

import com.dralalio.common.widget.tablayout.OnTabChangeListener;
import com.dralalio.common.widget.tablayout.TabItem;

class NightMarketTabListener implements OnTabChangeListener{
    final NightMarketViewPagerFragment owner;
    NightMarketTabListener(NightMarketViewPagerFragment owner){
        this.owner = owner;
    }
    @Override
    public void onTabChanged(TabItem tabItem) {
        owner.selectTab(tabItem.position);
    }
}
