/*
 * Reacts to a tab pick by moving the tab strip to that tab and then calling the fragment's
 * selectTab.
 */
package com.dralalio.app.android.ui.page.night;

import com.dralalio.common.widget.tablayout.OnTabSelectedListener;

class NightMarketTabSelectListener implements OnTabSelectedListener{
    final NightMarketViewPagerFragment owner;
    NightMarketTabSelectListener(NightMarketViewPagerFragment owner){
        this.owner = owner;
    }

    @Override
    public void onTabSelected(int i) {
        // Picking the tab that is already current does nothing, so the same tab is not selected
        // twice.
        if (i == owner.tabLayout.getCurrentTab()) {
            return;
        }
        owner.tabLayout.setCurrentTab(i);
        owner.tabLayout.scrollToTab(i);
        owner.tabLayout.setNeedRedraw(true);
        owner.tabLayout.invalidate();
        owner.selectTab(i);
    }

    @Override
    public void onTabReselected(int i) {

    }
}
