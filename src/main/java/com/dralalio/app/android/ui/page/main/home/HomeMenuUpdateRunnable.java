/*
 * Applies a parsed menu on the UI thread: it sets the fragment state, shows the menu in the home
 * fragment, then passes it to the main activity's discovery menu and refreshes the mine page.
 */
package com.dralalio.app.android.ui.page.main.home;

import com.dralalio.app.android.bean.CYZSMenu;
import com.dralalio.app.android.ui.page.main.MainActivity;

class HomeMenuUpdateRunnable implements Runnable{
    final CYZSMenu menu;
    final HomeMenuCallback owner;
    HomeMenuUpdateRunnable(HomeMenuCallback owner, CYZSMenu menu)
    {
        this.owner = owner;
        // May be null when parsing failed.
        this.menu = menu;
    }

    @Override
    public void run()
    {
        HomeMenuUpdateRunnable.this.owner.homeFragment.setState(1);
        HomeSuitFragment.showMenuOf(HomeMenuUpdateRunnable.this.owner.homeFragment, menu);
        ((MainActivity)HomeMenuUpdateRunnable.this.owner.homeFragment.activity).applyDiscoveryMenu(menu);
        ((MainActivity)HomeMenuUpdateRunnable.this.owner.homeFragment.activity).refreshMineFragment();
    }
}
